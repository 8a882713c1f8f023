/*
 * Holds the requesting user's name and shows it in toString output.
 */
package com.torneno.services;

public class ServiceContext {

  private final String user;

  public ServiceContext(String user) {
    this.user = user;
  }

  @Override
  public String toString() {
    return "ServiceContext[user=" + user + "]";
  }
}
