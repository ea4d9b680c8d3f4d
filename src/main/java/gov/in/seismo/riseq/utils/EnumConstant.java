/*
 * Two sort orders; their name() strings are stored and passed to the sort listener.
 */
package gov.in.seismo.riseq.utils;

public enum EnumConstant {
    DATE,
    MAGNITUDE;
}
