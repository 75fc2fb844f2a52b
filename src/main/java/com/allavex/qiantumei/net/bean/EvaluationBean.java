/*
 * Empty class with no fields or methods of its own.
 */
package com.allavex.qiantumei.net.bean;

public class EvaluationBean {
}
