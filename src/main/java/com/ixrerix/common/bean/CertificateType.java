/*
 * Pairs a name with a numeric id; because it declares a two-argument constructor, Java generates
 * no no-argument one.
 */
package com.ixrerix.common.bean;

public class CertificateType {
    public String certificateName;
    public int certificateId;

    public CertificateType(String certificateName, int certificateId) {
        this.certificateName = certificateName;
        this.certificateId = certificateId;
    }
}
