package com.prilano.utils;

/**
 * Declares no members, so implementing it adds nothing to a class.
 */
public interface Constant {
}
