package com.jalbevex.smallears.utils;

import static org.junit.Assert.*;

import com.jalbevex.smallears.AppTest;

import org.junit.Test;

public class TextUtilsTest extends AppTest {

    /** Masks the middle four digits of an 11-digit phone; shorter text and null stay as they are. */
    @Test
    public void masksPhones() {
        assertEquals("138****0000", TextUtils.formatPhoneNumStar("13800000000"));
        assertEquals("1380000", TextUtils.formatPhoneNumStar("1380000"));
        assertNull(TextUtils.formatPhoneNumStar(null));
    }

    /** Two of the kinds letters, digits and others are needed. */
    @Test
    public void needsTwoCharacterKinds() {
        assertTrue(TextUtils.isContainTwoLetter("abc123"));
        assertTrue(TextUtils.isContainTwoLetter("abc!@#"));
        assertTrue(TextUtils.isContainTwoLetter("123 45"));
        assertFalse(TextUtils.isContainTwoLetter("abcDEF"));
        assertFalse(TextUtils.isContainTwoLetter("123456"));
        assertFalse(TextUtils.isContainTwoLetter("!@#$%^"));
        assertFalse(TextUtils.isContainTwoLetter(null));
    }
}
