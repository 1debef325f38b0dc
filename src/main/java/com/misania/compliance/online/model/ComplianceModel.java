/*
 * Mutable bean carrying one compliance check record as Korean-named properties: string codes and
 * flags, three Float figures and two Double amounts. Callers fill it through the setters and read
 * it back through the getters. No method ties one field to another, so any consistency between
 * them is up to the caller. toString renders every field by reflection, which makes it usable for
 * logging a whole record.
 */
package com.misania.compliance.online.model;

import org.apache.commons.lang.builder.ToStringBuilder;

public class ComplianceModel {
	/**
	 * Every String field starts as an empty string rather than null, so a record built with the
	 * default constructor returns "" from each untouched getter. A setter can still store null.
	 */
	private String 일자 = "";
	private String 사용기관코드 = "";
	private String 가주문번호 = "";
	private String 규제코드 = "";
	private String 자산구분 = "";
	private String 점검단계 = "";
	private String 위탁사코드 = "";
	private String 펀드코드 = "";
	private String 운용구분코드 = "";
	private String 종목코드 = "";
	private String 증전회사코드 = "";
	private String 규제등급 = "";
	private String 단축코드 = "";
	/**
	 * The numeric fields are boxed and start at 0, so unset values read as 0 rather than null. A
	 * setter passed null stores null, and unboxing that value later throws NullPointerException.
	 */
	private Float 기준수치 = 0f;
	private Float 현재수치 = 0f;
	private Float 초과수치 = 0f;
	/**
	 * These two amounts use Double while the three figures above use Float, so arithmetic that
	 * mixes them widens the Float to double.
	 */
	private Double 편입자산 = 0d;
	private Double 비교자산 = 0d;
	private String 편입신용등급 = "";
	private String 비교신용등급 = "";
	private String 컴플승인 = "";
	private String 컴플승인시간 = "";
	private String 작업자 = "";
	private String 작업단말기 = "";
	private String 작업시간 = "";
	private String 유예구분 = "";
	private String 유예시작일 = "";
	private String 유예종료일 = "";

	public String get유예구분() {
		return 유예구분;
	}

	public void set유예구분(String 유예구분) {
		this.유예구분 = 유예구분;
	}

	public String get유예시작일() {
		return 유예시작일;
	}

	public void set유예시작일(String 유예시작일) {
		this.유예시작일 = 유예시작일;
	}

	public String get유예종료일() {
		return 유예종료일;
	}

	public void set유예종료일(String 유예종료일) {
		this.유예종료일 = 유예종료일;
	}

	public String get일자() {
		return 일자;
	}

	public void set일자(String 일자) {
		this.일자 = 일자;
	}

	public String get컴플승인시간() {
		return 컴플승인시간;
	}

	public void set컴플승인시간(String 컴플승인시간) {
		this.컴플승인시간 = 컴플승인시간;
	}

	public String get작업시간() {
		return 작업시간;
	}

	public void set작업시간(String 작업시간) {
		this.작업시간 = 작업시간;
	}

	public String get사용기관코드() {
		return 사용기관코드;
	}

	public void set사용기관코드(String 사용기관코드) {
		this.사용기관코드 = 사용기관코드;
	}

	public String get가주문번호() {
		return 가주문번호;
	}

	public void set가주문번호(String 가주문번호) {
		this.가주문번호 = 가주문번호;
	}

	public String get규제코드() {
		return 규제코드;
	}

	public void set규제코드(String 규제코드) {
		this.규제코드 = 규제코드;
	}

	public String get자산구분() {
		return 자산구분;
	}

	public void set자산구분(String 자산구분) {
		this.자산구분 = 자산구분;
	}

	public String get점검단계() {
		return 점검단계;
	}

	public void set점검단계(String 점검단계) {
		this.점검단계 = 점검단계;
	}

	public String get위탁사코드() {
		return 위탁사코드;
	}

	public void set위탁사코드(String 위탁사코드) {
		this.위탁사코드 = 위탁사코드;
	}

	public String get펀드코드() {
		return 펀드코드;
	}

	public void set펀드코드(String 펀드코드) {
		this.펀드코드 = 펀드코드;
	}

	public String get운용구분코드() {
		return 운용구분코드;
	}

	public void set운용구분코드(String 운용구분코드) {
		this.운용구분코드 = 운용구분코드;
	}

	public String get종목코드() {
		return 종목코드;
	}

	public void set종목코드(String 종목코드) {
		this.종목코드 = 종목코드;
	}

	public String get증전회사코드() {
		return 증전회사코드;
	}

	public void set증전회사코드(String 증전회사코드) {
		this.증전회사코드 = 증전회사코드;
	}

	public String get규제등급() {
		return 규제등급;
	}

	public void set규제등급(String 규제등급) {
		this.규제등급 = 규제등급;
	}

	public String get단축코드() {
		return 단축코드;
	}

	public void set단축코드(String 단축코드) {
		this.단축코드 = 단축코드;
	}

	public Float get기준수치() {
		return 기준수치;
	}

	public void set기준수치(Float 기준수치) {
		this.기준수치 = 기준수치;
	}

	public Float get현재수치() {
		return 현재수치;
	}

	public void set현재수치(Float 현재수치) {
		this.현재수치 = 현재수치;
	}

	public Float get초과수치() {
		return 초과수치;
	}

	public void set초과수치(Float 초과수치) {
		this.초과수치 = 초과수치;
	}

	public Double get편입자산() {
		return 편입자산;
	}

	public void set편입자산(Double 편입자산) {
		this.편입자산 = 편입자산;
	}

	public Double get비교자산() {
		return 비교자산;
	}

	public void set비교자산(Double 비교자산) {
		this.비교자산 = 비교자산;
	}

	public String get편입신용등급() {
		return 편입신용등급;
	}

	public void set편입신용등급(String 편입신용등급) {
		this.편입신용등급 = 편입신용등급;
	}

	public String get비교신용등급() {
		return 비교신용등급;
	}

	public void set비교신용등급(String 비교신용등급) {
		this.비교신용등급 = 비교신용등급;
	}

	public String get컴플승인() {
		return 컴플승인;
	}

	public void set컴플승인(String 컴플승인) {
		this.컴플승인 = 컴플승인;
	}

	public String get작업자() {
		return 작업자;
	}

	public void set작업자(String 작업자) {
		this.작업자 = 작업자;
	}

	public String get작업단말기() {
		return 작업단말기;
	}

	public void set작업단말기(String 작업단말기) {
		this.작업단말기 = 작업단말기;
	}

	/**
	 * reflectionToString reads the fields directly, so the output lists them under their Korean
	 * names with their current values, including empty strings and zeros.
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

}
