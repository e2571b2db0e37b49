package com.dalrodor.library.net.base;

import java.io.Serializable;

/**
 * Base of a paged list payload; the subclass holds the items.
 */
public class BasePageResponse implements Serializable {
}
