// Stand-in for Firebase App Check (firebase-appcheck, not served here): makes the attestation
// provider that App Check uses.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
