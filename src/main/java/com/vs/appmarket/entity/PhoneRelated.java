package com.vs.appmarket.entity;

/**
 * A phone related to another; read with the phone, and no screen shows it yet.
 */
public class PhoneRelated {
}
