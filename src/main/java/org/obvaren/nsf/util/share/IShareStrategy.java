/*
 * Declares the single share action that each sharing strategy implements.
 */
package org.obvaren.nsf.util.share;

/**
 * 策略模式, 分享定义不同的策略
 */
public interface IShareStrategy {


    void share();

}
