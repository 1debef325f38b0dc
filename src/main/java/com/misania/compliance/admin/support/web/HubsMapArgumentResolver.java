package com.misania.compliance.admin.support.web;

import java.util.HashMap;
import java.util.Map;

import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebArgumentResolver;
import org.springframework.web.context.request.NativeWebRequest;

/**
 * 처리기의 Map hubsMap 인자에 요청 파라미터를 담은 새 Map 을 넘긴다.
 * 값이 하나인 파라미터는 String, 여러 개인 파라미터는 String[] 로 담는다.
 */
public class HubsMapArgumentResolver implements WebArgumentResolver {

	@Override
	public Object resolveArgument(MethodParameter methodParameter, NativeWebRequest webRequest) {
		if (!Map.class.equals(methodParameter.getParameterType()) || !"hubsMap".equals(methodParameter.getParameterName())) {
			return UNRESOLVED;
		}
		Map<String, Object> hubsMap = new HashMap<String, Object>();
		for (Map.Entry<String, String[]> param : webRequest.getParameterMap().entrySet()) {
			String[] values = param.getValue();
			hubsMap.put(param.getKey(), values.length == 1 ? values[0] : values);
		}
		return hubsMap;
	}
}
