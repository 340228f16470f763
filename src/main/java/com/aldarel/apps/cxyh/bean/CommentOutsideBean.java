package com.aldarel.apps.cxyh.bean;

/**
 * The answer to rating a service worker; callers only react to its arrival.
 */
public class CommentOutsideBean {
}
