package com.dalrodor.library.net.entity;

import java.io.Serializable;

/**
 * One tutorial video of TutorialListEntity.
 */
public class TutorialEntity implements Serializable {
}
