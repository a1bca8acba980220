package app.network

/**
 * ApiService's calls that must not pass through TokenRefreshInterceptor: AppModule builds it with
 * the header interceptor only, so the token refresh itself is made here.
 */
interface NoAuthApiService : PwRefreshTokenService
