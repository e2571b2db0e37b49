package com.dalrodor.library.net.entity;

/**
 * The user's preferences, as UserManager keeps them.
 */
public class UserPreferenceEntity {
}
