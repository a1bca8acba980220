package com.prirador.autoread;

public final class R {

  private R() {}
}
