package com.aldarel.apps.cxyh.bean;

/**
 * The answer to cancelling a service order; callers only react to its arrival.
 */
public class CancelServiceOrderBean {
}
