/*
 * Describes why a load failed with a name, status code, URL and response text; a null URL or
 * response is stored as "NA", so reports and toString never show null for them.
 */
package com.ralronia.aegis.player.engine;

public class LoadError {
  final String name;
  final int statusCode;
  final String url;
  final String response;

  public LoadError(String name, int statusCode, String url, String response) {
    this.name = name;
    this.statusCode = statusCode;
    this.url = url != null ? url : "NA";
    this.response = response != null ? response : "NA";
  }

  @Override
  public String toString() {
    return "name = " + name
        + ", statusCode = " + statusCode
        + ", url = " + url
        + ", response = " + response;
  }
}
