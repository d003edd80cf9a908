package com.lanletia.models;

/** A job matched by an alert; JobAlertFragment only keeps an empty list of them. */
public class Match {
}
