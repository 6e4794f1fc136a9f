/*
 * When OkHttp reports an authentication challenge, this gets a new access token using the stored
 * refresh token. It then returns a retry of the failed request with the new token in the "token"
 * header. The refresh call runs synchronously on the calling thread, and returning null tells
 * OkHttp not to retry.
 */
package app.auth;

import android.content.Context;

import com.valdavo.iofficemx.network.cache.NetworkCache;
import com.valdavo.iofficemx.network.model.login.RefreshTokenRequestModel;
import com.valdavo.iofficemx.network.model.login.RefreshTokenResponseModel;

import java.io.IOException;

import api.ApiClient;

import app.crypto.StringUtils;

import app.network.api.LoginApiService;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {

    public Context context;

    public TokenAuthenticator(Context context){
        this.context = context;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        try {
            String refreshToken = NetworkCache.Companion.getInstance().getSecondaryToken(context);
            // With no stored refresh token, no network call is made and the method falls through
            // to return null.
            if (!StringUtils.isEmpty(refreshToken)) {
                RefreshTokenRequestModel requestModel = new RefreshTokenRequestModel(refreshToken);
                RefreshTokenResponseModel responseModel = ApiClient.createService(context, LoginApiService.class)
                        .refreshToken(requestModel).execute().body();
                // Tokens are saved only after the new access token is checked, so an empty token
                // does not overwrite the stored one.
                String newAccessToken = responseModel.getToken();
                if (!StringUtils.isEmpty(newAccessToken)) {
                    String newRefreshToken = responseModel.getRefreshToken();
                    // If the server sends no new refresh token, the one just used is saved again
                    // so that a later refresh still has a token to send.
                    ApiClient.saveTokens(context, newAccessToken,
                            StringUtils.isEmpty(newRefreshToken) ? refreshToken : newRefreshToken);
                    return response.request().newBuilder()
                            .header("token", newAccessToken)
                            .build();
                }
            }
        } catch (Exception e) {
            // Any failure during the refresh, such as a network error or an unreadable response,
            // is only printed, and control falls through to return null.
            e.printStackTrace();
        }
        return null;
    }

}
