/*
 * Top-level credits payload that Gson fills from the keys cast, id and crew, holding lists of
 * CastItem and CrewItem. All three fields are nullable and fixed at construction. equals, hashCode
 * and toString cover all three fields, and only the two lists have getters.
 */
package credits;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CreditsResponse {

    @SerializedName("cast")
    private final List<CastItem> cast;

    @SerializedName("id")
    private final Integer id;

    @SerializedName("crew")
    private final List<CrewItem> crew;

    public CreditsResponse() {
        // Mask 7 sets bits 1, 2 and 4, so cast, id and crew all become null.
        this(null, null, null, 7, null);
    }

    public CreditsResponse(
            List<CastItem> cast,
            Integer id,
            List<CrewItem> crew) {
        // The lists are stored by reference, so later changes to a mutable list passed in also
        // change this object's equality and hash code.
        this.cast = cast;
        this.id = id;
        this.crew = crew;
    }

    // Default-arguments constructor: each set bit of mask replaces the matching argument with null.
    public CreditsResponse(List cast, Integer id, List crew, int mask, DefaultConstructorMarker marker) {
        this(
                (mask & 1) != 0 ? null : cast,
                (mask & 2) != 0 ? null : id,
                (mask & 4) != 0 ? null : crew);
    }

    public final List<CastItem> getCast() {
        return this.cast;
    }

    public final List<CrewItem> getCrew() {
        return this.crew;
    }

    public boolean equals(Object obj) {
        // Compares cast, then id, then crew; the first failing Intrinsics.areEqual check returns false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreditsResponse)) {
            return false;
        }
        CreditsResponse creditsResponse = (CreditsResponse) obj;
        // For two non-null lists, this defers to List.equals, which compares elements in order
        // using CastItem.equals.
        if (!Intrinsics.areEqual(this.cast, creditsResponse.cast)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, creditsResponse.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.crew, creditsResponse.crew);
    }

    /**
     * Same fold as the item classes. With only id = 5 set, h goes 0, then (0 + 5) * 31 = 155, and
     * adding 0 for crew returns 155.
     */
    public int hashCode() {
        int hashCode = (this.cast == null ? 0 : this.cast.hashCode()) * 31;
        hashCode = (hashCode + (this.id == null ? 0 : this.id.hashCode())) * 31;
        return hashCode + (this.crew == null ? 0 : this.crew.hashCode());
    }

    public String toString() {
        return "CreditsResponse(cast="
                + this.cast
                + ", id="
                + this.id
                + ", crew="
                + this.crew
                + ")";
    }
}
