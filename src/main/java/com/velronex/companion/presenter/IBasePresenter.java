package com.velronex.companion.presenter;

/**
 * @description presenter基类
 */

public interface IBasePresenter {
}
