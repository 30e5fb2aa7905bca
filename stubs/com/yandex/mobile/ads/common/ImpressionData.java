package com.yandex.mobile.ads.common;

/** Stand-in (stubs/) for the Yandex Mobile Ads SDK: what the network tells of an impression. */
public class ImpressionData {
}
