/*
 * Models one page of a movie listing read from JSON, with @SerializedName tying each field to its
 * JSON key. All four fields are nullable and final, so an instance never changes after
 * construction and any field may be null. The no-argument constructor goes through the mask
 * constructor, which calls the four-argument one, so every path ends in the same four assignments.
 * equals, hashCode and toString compare, hash and print all four fields.
 */
package api.movies;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import model.Movie;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MovieListResponse {
    @SerializedName("page")
    private final Integer page;
    @SerializedName("total_pages")
    private final Integer totalPages;
    @SerializedName("results")
    private final List<Movie> results;
    @SerializedName("total_results")
    private final Integer totalResults;

    public MovieListResponse() {
        // Mask 15 sets bits 1, 2, 4 and 8, so all four arguments become null; the nulls passed
        // here are discarded anyway.
        this(null, null, null, null, 15, null);
    }

    public MovieListResponse(Integer page, Integer totalPages, List<Movie> results, Integer totalResults) {
        this.page = page;
        this.totalPages = totalPages;
        this.results = results;
        this.totalResults = totalResults;
    }

    public /* synthetic */ MovieListResponse(Integer page, Integer totalPages, List results, Integer totalResults, int mask, DefaultConstructorMarker marker) {
        // Each set bit in mask discards the matching argument and uses null instead; for example,
        // mask = 5 nulls page and results. The marker is not read.
        this((mask & 1) != 0 ? null : page, (mask & 2) != 0 ? null : totalPages, (mask & 4) != 0 ? null : results, (mask & 8) != 0 ? null : totalResults);
    }

    /**
     * Only accessor on the class; may return null, for example after the no-argument constructor.
     */
    public final List<Movie> getResults() {
        return this.results;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MovieListResponse)) {
            return false;
        }
        MovieListResponse movieListResponse = (MovieListResponse) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so each field is compared null-safely, in the order page, totalPages, results,
        // totalResults.
        return Intrinsics.areEqual(this.page, movieListResponse.page) && Intrinsics.areEqual(this.totalPages, movieListResponse.totalPages) && Intrinsics.areEqual(this.results, movieListResponse.results) && Intrinsics.areEqual(this.totalResults, movieListResponse.totalResults);
    }

    public int hashCode() {
        // Folds the fields with multiplier 31, counting null as 0: an all-null instance hashes to
        // 0, and page = 1 with the rest null gives ((1*31)*31)*31 = 29791.
        int hashCode = (this.page == null ? 0 : this.page.hashCode()) * 31;
        hashCode = (hashCode + (this.totalPages == null ? 0 : this.totalPages.hashCode())) * 31;
        hashCode = (hashCode + (this.results == null ? 0 : this.results.hashCode())) * 31;
        return hashCode + (this.totalResults != null ? this.totalResults.hashCode() : 0);
    }

    public String toString() {
        return "MovieListResponse(page=" + this.page + ", totalPages=" + this.totalPages + ", results=" + this.results + ", totalResults=" + this.totalResults + ")";
    }
}
