package model;

/**
 * An analytics event waiting to be posted; its type, such as "USER_LOGIN", picks the tms/v1
 * endpoint it goes to.
 */
public interface ArsRequest {

    String getType();
}
