/*
 * Second step of a certificate request: once the cert store connects, the subject is registered
 * under a label that SecureService builds, and connection errors reach the listener as ErrorCode2
 * records.
 */
package app.core;

import android.util.ArrayMap;

class CertCallback implements AbstractSessionProvider.StringCallback {
  final SecureService service;
  final String subject;
  final ArrayMap<String, String> results;
  final String alias;
  final String pkg;
  final Configurable listener;

  CertCallback(SecureService service, String subject, ArrayMap<String, String> results, String alias, String pkg,
      Configurable listener) {
    this.service = service;
    this.subject = subject;
    this.results = results;
    this.alias = alias;
    this.pkg = pkg;
    this.listener = listener;
  }

  @Override public void onStringResult(String wa) {
    // wa goes on to KeyCallback, which puts it into results if registration succeeds.
    SecureService.getCertStore().register(subject, SecureService.getAppLabelFor(service, subject),
        new KeyCallback(this, wa));
  }

  /**
   * 連線失敗時回報錯誤
   */
  @Override public void onResponse(ErrorCode code) {
    listener.onRecord(ErrorCode2.from(code));
  }
}
