package com.velronex.companion.entity.magazine;

import java.io.Serializable;

/**
 * The error block the content service sends instead of data.
 */
public class MagazineError implements Serializable {
    private int status;
    private String name;
    private String message;
}
