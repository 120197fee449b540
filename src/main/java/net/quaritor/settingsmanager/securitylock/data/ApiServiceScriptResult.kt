package net.quaritor.settingsmanager.securitylock.data

import android.os.Parcel
import android.os.Parcelable

class ApiServiceScriptResult private constructor(
    val description: String, val resultType: String
) : Parcelable {
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || javaClass != obj.javaClass) return false
        val that = obj as ApiServiceScriptResult
        return resultType == that.resultType && description == that.description
    }

    override fun hashCode(): Int {
        var result = resultType.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "ServiceScriptResult{" +
                "description='" + description + '\'' +
                ", resultType=" + resultType +
                '}'
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(resultType)
    }

    private constructor(parcel: Parcel) : this(parcel.readString().toString(), parcel.readString().toString())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiServiceScriptResult?> =
            object : Parcelable.Creator<ApiServiceScriptResult?> {
                override fun createFromParcel(`in`: Parcel): ApiServiceScriptResult? {
                    return ApiServiceScriptResult(`in`)
                }


                override fun newArray(size: Int): Array<ApiServiceScriptResult?> {
                    return arrayOfNulls<ApiServiceScriptResult>(size)
                }
            }

        /**
         * Creates an ApiServiceScriptResult using given parameters.
         *
         * @param description - description of the script result
         * @param resultType  - result type of the command
         * @return ApiServiceScriptResult object
         */
        @JvmStatic
        fun create(description: String, resultType: String): ApiServiceScriptResult {
            return ApiServiceScriptResult(description, resultType)
        }

        /**
         * Creates an ApiServiceScriptResult using given result type. Given result type is used as description, too.
         *
         * @param resultType - result type of the command
         * @return ApiServiceScriptResult object
         */
        @JvmStatic
        fun ofResultType(resultType: String): ApiServiceScriptResult {
            return ApiServiceScriptResult(resultType, resultType)
        }
    }
}
