package com.obrozo.helloane;

/**
 * Thrown when external storage is missing.
 */
public class NoSDcardException extends Exception {
}
