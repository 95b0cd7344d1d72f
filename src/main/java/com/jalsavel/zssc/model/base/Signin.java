package com.jalsavel.zssc.model.base;

/**
 * The answer of a sign-in; same shape as SigninBean.
 */
public class Signin extends SigninBean {
}
