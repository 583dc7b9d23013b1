/*
 * Receives the outcome of a permission request: all granted, or not.
 */
package com.yang.base.permission;

public interface PermissionView {

    void onAuthSuccess();

    void onAuthFailure();
}
