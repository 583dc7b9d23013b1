package com.yang.base.mvp;

/**
 * Parent of the models; each model makes its requests through Api and hands them to an RxObserver.
 */
public class BaseModel {
}
