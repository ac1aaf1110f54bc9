/*
 * Holds one cast entry of a credits JSON payload, with each field bound to a snake_case key
 * through Gson's SerializedName. Every field is a nullable boxed value, so a missing key stays
 * null. Instances never change after construction, and equals, hashCode and toString cover all
 * eight fields. Only character, name and profilePath have getters.
 */
package credits;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CastItem {

    /**
     * Integer rather than int, so a missing or null JSON value stays null instead of becoming 0;
     * gender, id and order follow the same rule.
     */
    @SerializedName("cast_id")
    private final Integer castId;

    @SerializedName("character")
    private final String character;

    @SerializedName("gender")
    private final Integer gender;

    @SerializedName("credit_id")
    private final String creditId;

    @SerializedName("name")
    private final String name;

    @SerializedName("profile_path")
    private final String profilePath;

    @SerializedName("id")
    private final Integer id;

    @SerializedName("order")
    private final Integer order;

    /**
     * Mask 255 sets all eight bits, so the default-arguments constructor nulls every field; the
     * trailing null is the unused marker.
     */
    public CastItem() {
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    /**
     * Stores each argument as given, with no null checks, so any field may be null.
     */
    public CastItem(
            Integer castId,
            String character,
            Integer gender,
            String creditId,
            String name,
            String profilePath,
            Integer id,
            Integer order) {
        this.castId = castId;
        this.character = character;
        this.gender = gender;
        this.creditId = creditId;
        this.name = name;
        this.profilePath = profilePath;
        this.id = id;
        this.order = order;
    }

    // Default-arguments constructor: each set bit of mask replaces the matching argument with null.
    public CastItem(
            Integer castId,
            String character,
            Integer gender,
            String creditId,
            String name,
            String profilePath,
            Integer id,
            Integer order,
            int mask,
            DefaultConstructorMarker marker) {
        // Bits map in argument order: 1 castId, 2 character, 4 gender, 8 creditId, 16 name, 32
        // profilePath, 64 id, 128 order. With mask = 5, castId and gender become null.
        this(
                (mask & 1) != 0 ? null : castId,
                (mask & 2) != 0 ? null : character,
                (mask & 4) != 0 ? null : gender,
                (mask & 8) != 0 ? null : creditId,
                (mask & 16) != 0 ? null : name,
                (mask & 32) != 0 ? null : profilePath,
                (mask & 64) != 0 ? null : id,
                (mask & 128) != 0 ? null : order);
    }

    public final String getCharacter() {
        return this.character;
    }

    public final String getName() {
        return this.name;
    }

    public final String getProfilePath() {
        return this.profilePath;
    }

    /**
     * Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on this side's
     * value, so two items with the same fields null compare equal.
     */
    public boolean equals(Object obj) {
        // Checks all eight fields in declaration order; the first failing Intrinsics.areEqual check returns
        // false.
        if (this == obj) {
            return true;
        }
        // instanceof is false for a null obj, so null returns false here.
        if (!(obj instanceof CastItem)) {
            return false;
        }
        CastItem castItem = (CastItem) obj;
        if (!Intrinsics.areEqual(this.castId, castItem.castId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.character, castItem.character)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gender, castItem.gender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creditId, castItem.creditId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, castItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profilePath, castItem.profilePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, castItem.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.order, castItem.order);
    }

    /**
     * Folds fields in declaration order as h = (h + fieldHash) * 31, with null counted as 0 and no
     * multiply after the last field. With only id = 2 set, h stays 0 until the id step gives (0 +
     * 2) * 31 = 62, and the order step adds 0, returning 62. Larger values wrap around on int
     * overflow.
     */
    public int hashCode() {
        int hashCode = (this.castId == null ? 0 : this.castId.hashCode()) * 31;
        hashCode = (hashCode + (this.character == null ? 0 : this.character.hashCode())) * 31;
        hashCode = (hashCode + (this.gender == null ? 0 : this.gender.hashCode())) * 31;
        hashCode = (hashCode + (this.creditId == null ? 0 : this.creditId.hashCode())) * 31;
        hashCode = (hashCode + (this.name == null ? 0 : this.name.hashCode())) * 31;
        hashCode = (hashCode + (this.profilePath == null ? 0 : this.profilePath.hashCode())) * 31;
        hashCode = (hashCode + (this.id == null ? 0 : this.id.hashCode())) * 31;
        return hashCode + (this.order == null ? 0 : this.order.hashCode());
    }

    /**
     * Prints all eight fields, with nulls shown as the word null.
     */
    public String toString() {
        return "CastItem(castId="
                + this.castId
                + ", character="
                + this.character
                + ", gender="
                + this.gender
                + ", creditId="
                + this.creditId
                + ", name="
                + this.name
                + ", profilePath="
                + this.profilePath
                + ", id="
                + this.id
                + ", order="
                + this.order
                + ")";
    }
}
