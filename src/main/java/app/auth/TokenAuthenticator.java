package app.auth;

import android.content.Context;

import com.valdavo.iofficemx.network.cache.NetworkCache;
import com.valdavo.iofficemx.network.model.login.RefreshTokenRequestModel;
import com.valdavo.iofficemx.network.model.login.RefreshTokenResponseModel;

import java.io.IOException;

import api.ApiClient;

import app.crypto.StringUtils;

import app.network.api.LoginApiService;

import yi.c_2;
import yi.d0_2;
import yi.f0_2;
import yi.h0_2;

/**
 * Produces a request carrying a new token after a refresh, or null when no retry request can be
 * built.
 */
public class TokenAuthenticator implements c_2 {

    public Context context;

    public TokenAuthenticator(Context context){
        this.context = context;
    }

    @Override
    public d0_2 authenticate(h0_2 route, f0_2 response) throws IOException {
        try {
            String refreshToken = NetworkCache.Companion.getInstance().getSecondaryToken(context);
            if (StringUtils.isEmpty(refreshToken)) {
                RefreshTokenRequestModel requestModel = new RefreshTokenRequestModel(refreshToken);
                RefreshTokenResponseModel responseModel = (RefreshTokenResponseModel) ApiClient.createService(context, LoginApiService.class)
                        .refreshToken(requestModel).execute().body();
                // Tokens are saved before the new access token is checked, so an empty token still
                // overwrites the stored one.
                ApiClient.saveTokens(context, responseModel.getToken(), responseModel.getRefreshToken());
                String newAccessToken = responseModel.getToken();
                if (!StringUtils.isEmpty(newAccessToken)) {
                    // Rebuilds the failed request with the "token" header set to the new access
                    // token.
                    return response.Z().i()
                            .e("token", newAccessToken)
                            .b();
                }
            }
        } catch (Exception e) {
            // Any failure, including a null response body, is only printed; execution falls
            // through to return null.
            e.printStackTrace();
        }
        // Null means no retry request is produced.
        return null;
    }

}
