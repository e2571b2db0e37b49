package app.strapi;

import com.dalrodor.library.net.base.BaseResponse;

/**
 * The server's reply envelope (code, 0 for success; message; data) as the app's REST interfaces
 * name it: the same envelope as BaseResponse.
 */
public class ApiResponse<T> extends BaseResponse<T> {
}
