/*
 * Plain record of signing-certificate details. AuthorizeTask reads only keyHash, and toString
 * prints all five fields.
 */
package unnamed;

public class SignInfo {
    public String signName;

    // 公钥
    public String pubKey;

    public String signNumber;
    public String subjectDN;

    public String keyHash;

    @Override
    public String toString() {
        return "{" +
                "signName='" + signName + '\'' +
                ", pubKey='" + pubKey + '\'' +
                ", signNumber='" + signNumber + '\'' +
                ", subjectDN='" + subjectDN + '\'' +
                ", keyHash='" + keyHash + '\'' +
                '}';
    }
}
