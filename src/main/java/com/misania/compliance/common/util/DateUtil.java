package com.misania.compliance.common.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 날짜 관련 수행 클래스
 */

@SuppressWarnings("deprecation")
public class DateUtil {
	
	
	public static DateFormat milliFormatter = new SimpleDateFormat ( "yyyy-MM-dd HH:mm:ss.SSS");
	
	
	
	/**
	 * 문자열이 yyyyMMdd 형식의 유효한 날짜인지 확인한다.
	 * @param textDate
	 * @return
	 */
	public static boolean isDate(String textDate) {
		try {
			// In case of exception, it means not date
			dateCheck(textDate);
			return true;
		} catch(Exception ex) {
			return false;
		}
	}
	/**
	 * yyyyMMdd 형식의 유효한 날짜가 아니면 예외를 던진다.
	 * @param textDate
	 * @throws Exception
	 */
	private static void dateCheck(String textDate) throws Exception {
		if(textDate.length() != 8) throw new Exception("[" + textDate + "] is not date value");
		// 즉석에서 SimpleDateFormat을 생성
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		try {
			// Strict parsing rejects out-of-range dates.
			sdf.setLenient(false);
			sdf.parse(textDate);
		} catch(Exception ex) {
			throw new Exception("[" + textDate + "] is not date value");
		}
	}
	/**
	 * @param textDate
	 * @return
	 * @throws Exception
	 */
	public static Calendar getCalendar(String textDate) throws Exception {
		dateCheck(textDate);
		int year = Integer.parseInt(textDate.substring(0, 4));
		int month = Integer.parseInt(textDate.substring(4, 6));
		int date = Integer.parseInt(textDate.substring(6));
		Calendar cal = Calendar.getInstance( TimeZone.getTimeZone("Asia/Seoul") );
		cal.clear();	// 시각은 0시 : 두 날짜의 차이가 현재 시각의 ms 차이로 하루 모자라지 않게
		cal.set(year, month - 1, date);
		return cal;
	}
	
	/**
	 * @param textDate
	 * @return
	 * @throws Exception
	 */
	public static Date getDate(String textDate) throws Exception {
		return getCalendar(textDate).getTime();
	}
	
	/**
	 * @param date
	 * @param pattern
	 * @return
	 */
	public static String getDateString(Date date, String pattern)  {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(date);
	}
	
	/**
	 * @param date
	 * @return
	 * @throws Exception
	 */
	public static String getDateString(Date date) throws Exception	{
		return getDateString(date, "yyyyMMdd");
	}
	
	/**
	 * @param textDate
	 * @param pattern
	 * @return
	 * @throws Exception
	 */
	public static String getDateString(String textDate, String pattern) throws Exception {
		return getDateString(getDate(textDate), pattern);
	}
	
	/**
	 * @param pattern
	 * @return
	 */
	public static String getToday(String pattern)	{
		return getDateString(new Date(), pattern);
	}
	
	/**
	 * @return
	 */
	public static String getToday()	{
		return getToday("yyyyMMdd");
	}
	
	/**
	 * @return
	 */
	public static String getTime()	{
		return getToday("HHmmss");
	}
	
	/**
	 * @param delmt
	 * @return
	 */
	public static String getTime(char delmt)	{
		return getToday("HH"+delmt+"mm"+delmt+"ss");
	}
	
	/**
	 * fromDate 에서 termDays 만큼 이동한 날짜를 반환한다.
	 * @param fromDate
	 * @param termDays
	 * @param both
	 * @return
	 * @throws Exception
	 */
	public static String getToDate(String fromDate, int termDays, boolean both) throws Exception	{
		if (both)termDays--;
		
		Calendar cal = getCalendar(fromDate);
		cal.add(Calendar.DAY_OF_MONTH, termDays);
		return getDateString(cal.getTime(), "yyyyMMdd");
	}
	/**
	 * @param fromDate
	 * @param termDays
	 * @return
	 * @throws Exception
	 */
	public static String getToDate(String fromDate, int termDays) throws Exception	{
		return getToDate(fromDate, termDays, false);
	}
	
	/**
	 * 날자 차이 반환
	 * Returns the term between two date.
	 *
	 * @param fromDate    from date, Invalid date format will be an error.
	 * @param toDate      to date, Invalid date format will be an error.
	 * @param both        among both inclusive or not.
	 * @return number of days duration.
	 */
	public static int getDiffDays(Date fromDate, Date toDate, boolean both)	{
		long diffDays = toDate.getTime() - fromDate.getTime();
		long days = diffDays / (1000 * 60 * 60 * 24);

		if (both) {
			if(days >= 0){
				days = days + 1;
			}else{
				days = days - 1;
			}
		}
		return new Long(days).intValue();
	}

	/**
	 * 두 날짜 사이의 일수를 반환한다.
	 *
	 * @param fromDate  시작일
	 * @param toDate    종료일
	 * @return          일수
	 */
	public static int getDiffDays(Date fromDate, Date toDate)	{
		return getDiffDays(fromDate, toDate, false);
	}
	
	/**
	 * @param fromDate
	 * @param toDate
	 * @param both
	 * @return
	 * @throws Exception
	 */
	public static int getDiffDays(String fromDate, String toDate, boolean both)	throws Exception {
		return getDiffDays(getDate(fromDate), getDate(toDate), both);
	}
	/**
	 * @param fromDate
	 * @param toDate
	 * @return
	 * @throws Exception
	 */
	public static int getDiffDays(String fromDate, String toDate) throws Exception {
		return getDiffDays(getDate(fromDate), getDate(toDate), false);
	}
	
	/**
	 * 두 날짜 사이의 개월 수를 반환한다.
	 * @param fromDate
	 * @param toDate
	 * @param both
	 * @return
	 * @throws Exception
	 */
	public static int getDiffMonths(String fromDate, String toDate, boolean both) throws Exception {
		if(both) toDate = getToDate(toDate, 1);
		
		int years = Integer.parseInt(toDate.substring(0, 4)) - Integer.parseInt(fromDate.substring(0, 4));
		int months = Integer.parseInt(toDate.substring(4, 6)) - Integer.parseInt(fromDate.substring(4, 6));
		int days = Integer.parseInt(toDate.substring(6, 8)) - Integer.parseInt(fromDate.substring(6, 8));
		
		return (years * 12) + months + (days >= 0 ? 0 : -1);
	}
		
	/**
	 * @param fromDate
	 * @param termMonths
	 * @param termDays
	 * @return
	 * @throws Exception
	 */
	public static String getToDate(String fromDate, int termMonths, int termDays)	throws Exception{
		Calendar cal = getCalendar(fromDate);
		cal.add(Calendar.MONTH, termMonths);
		cal.add(Calendar.DAY_OF_MONTH, termDays);
		
		return getDateString( cal.getTime(), "yyyyMMdd");
	}
	
	/**
	 * 해당 월의 마지막 날짜를 반환한다.
	 * @param toDate
	 * @return
	 * @throws Exception
	 */
	public static String getLastDate(String toDate) throws Exception {
		String lastDate  = toDate.substring(0, 6);
		int year = Integer.parseInt(toDate.substring(0, 4));
		int month = Integer.parseInt(toDate.substring(4,6));
		
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, (month-1), 1); // 현재 월의 1번째 일
		int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		
		lastDate = lastDate + maxDays;
		return lastDate;
	}
		
	/**
	 * @param fromDate
	 * @param aWeek
	 * @param aDay
	 * @return
	 * @throws Exception
	 */
	public static String getWeekDate(String fromDate, int aWeek, int aDay) throws Exception	{
		
		Calendar cal = getCalendar(fromDate);
		cal.add(Calendar.WEEK_OF_YEAR, aWeek);
		cal.get(Calendar.WEEK_OF_YEAR);
		cal.set(Calendar.DAY_OF_WEEK, aDay);
		
		return getDateString( cal.getTime(), "yyyyMMdd" );
	}
	
	/**
	 * @param cnt
	 * @param date
	 * @return
	 * @throws Exception
	 */
	public static String getBeforeDay(int cnt, String date) throws Exception	{
		return getToDate(date, -cnt, false);
	}
	
	/**
	 * @param cnt
	 * @param date
	 * @return
	 * @throws Exception
	 */
	public static String getNextDay(int cnt, String date) throws Exception	{
		return getToDate(date, cnt, false);
	}
	/**
	 * @param cnt
	 * @param date
	 * @return
	 * @throws Exception
	 */
	public static String getBeforeMon(int cnt, String date) throws Exception	{
		Calendar cal = getCalendar(date);
		cal.add(Calendar.MONTH, -cnt+1);
		
		return getDateString( cal.getTime(), "yyyyMMdd" );
	}
	
	/**
	 * @param cnt
	 * @param date
	 * @return
	 * @throws Exception
	 */
	public static String getBeforeYear(int cnt, String date) throws Exception	{
		Calendar cal = getCalendar(date);
		cal.add(Calendar.YEAR, -cnt + 1);
		return getDateString( cal.getTime(), "yyyy" );
	}
	
	/**
	 * @param cnt
	 * @param date
	 * @return
	 * @throws Exception
	 */
	public static String getNextYear(int cnt, String date) throws Exception	{
		Calendar cal = getCalendar(date);
		cal.add(Calendar.YEAR, cnt);
		return getDateString(cal.getTime(), "yyyy");
	}
	
	/**
	 * @return
	 */
	public static int getYYYY()	{
		return Integer.parseInt( (getToday().substring(0,4)) );
	}
	/**
	 * @return
	 */
	public static int getMM()	{
		return Integer.parseInt( (getToday().substring(4,6)) );
	}
	
	/**
	 * @return
	 */
	public static int getDD()	{
		return Integer.parseInt( (getToday().substring(6,8)) );
	}
	/**
	 * @return
	 */
	public static int getMiliStr()	{
		Calendar calendar = new GregorianCalendar ( );
		calendar.setTime (new Date() );
		return calendar.get ( Calendar.MILLISECOND );
	}

	/**
	 * @param dt
	 * @return
	 * @throws Exception
	 */
	public static String toDateString(String dt) throws Exception {
		return getDateString(dt, "yyyy-MM-dd");
	}

	/**
	 * @param date
	 * @param type
	 * @return
	 * @throws Exception
	 */
	public static String formatDate(String date, String type) throws Exception {
		return getDateString(date, type);
	}

	/**
	 * @param dt
	 * @return
	 * @throws Exception
	 */
	public static String toTimeString(String dt) throws Exception {
		dt = StringUtil.null2void(dt);
		if (dt.trim().length() == 0) return "";
		
		if (dt.length() != 6) return dt;
		return getDateString(new SimpleDateFormat("HHmmss").parse(dt), "HH:mm:ss");
	}
	
	/**
	 * 
	 * 밀리초 시각을 문자열로 변환한다.
	 *
	 * @param timeMilisec epoch 기준 밀리초
	 * @return           format
	 * 2017-01-02 00:00:00.000
	 */
	public static synchronized String longToTimeString( long timeMilisec ) {
		
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timeMilisec);
		return milliFormatter.format(cal.getTime());
	}
	
	/**
	 * 오늘 날짜를 yyyyMMdd 형식으로 반환한다.
	 *
	 */
	@SuppressWarnings("static-access")
	public static String getDate() 
	{
	  Calendar temp = Calendar.getInstance();
	  
	  int year = temp.get(temp.YEAR);
	  int month = temp.get(temp.MONTH) + 1;
	  int day = temp.get(temp.DAY_OF_MONTH);
				  
	  StringBuffer today = new StringBuffer();
	  today.append(year);
	  if(month < 10)
	    today.append("0");
	  today.append(month);
	  if(day < 10)
	    today.append("0");
	  today.append(day);
	  
	  return today.toString();
	}
	
}
