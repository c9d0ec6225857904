/*
 * Gson-serialized SIM registration request with the subscriber's title, name, address, contact
 * number, email, MSISDN and NID; every field is a nullable string.
 */
package `in`.obmeria.obmeria.data.model.request

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SimRegReq(
    @SerializedName("title")
    var title: String?,
    @SerializedName("firstName")
    var firstName: String?,
    @SerializedName("lastName")
    var lastName: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("contactNo")
    var contactNo: String?,
    @SerializedName("emailId")
    var emailId: String?,
    @SerializedName("msisdn")
    var msisdn: String?,
    @SerializedName("nid")
    var nid: String?
) : Serializable {
    /**
     * Describes one KYC document by name and ID, and its type by name and ID; also Serializable.
     */
    data class KYCDocReq(
        @SerializedName("docName")
        var docName: String?,
        @SerializedName("docTypeName")
        var docTypeName: String?,
        @SerializedName("docId")
        var docId: String?,
        @SerializedName("docTypeId")
        var docTypeId: String?
    ) : Serializable
}
