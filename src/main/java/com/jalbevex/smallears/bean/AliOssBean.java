package com.jalbevex.smallears.bean;

/**
 * Only named in CommonService/CommonApi signatures; no screen reads its fields.
 */
public class AliOssBean {
}
