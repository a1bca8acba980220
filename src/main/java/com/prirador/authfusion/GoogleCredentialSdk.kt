package com.prirador.authfusion

/**
 * The Google sign-in counterpart of [FacebookSignInSdk]: startAuth runs the account picker and
 * answers with the account's credential.
 */
interface GoogleCredentialSdk : AuthFusionSdk
