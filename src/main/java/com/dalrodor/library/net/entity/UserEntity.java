package com.dalrodor.library.net.entity;

/**
 * The account user of com.velronex.companion.net.entity.UserEntity under the library's name.
 */
public class UserEntity extends com.velronex.companion.net.entity.UserEntity {
}
