package com.selverel.mfemakeupkit;

public final class R {
  private R() {}

  public static final class string {
    public static final int app_name = 2131886520;

    private string() {}
  }
}
