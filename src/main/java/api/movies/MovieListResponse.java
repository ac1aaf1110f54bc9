package api.movies;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import model.Movie;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Paged movie result in which every field may be null.
 */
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
        // Mask 15 is bits 1, 2, 4 and 8 together, so all four fields start as null.
        this(null, null, null, null, 15, null);
    }

    public MovieListResponse(Integer page, Integer totalPages, List<Movie> results, Integer totalResults) {
        this.page = page;
        this.totalPages = totalPages;
        this.results = results;
        this.totalResults = totalResults;
    }

    public /* synthetic */ MovieListResponse(Integer page, Integer totalPages, List list, Integer totalResults, int i, DefaultConstructorMarker g_2Var) {
        // Each set bit in i discards the matching argument and uses null instead; for example, i =
        // 5 nulls page and results. The last parameter is not read.
        this((i & 1) != 0 ? null : page, (i & 2) != 0 ? null : totalPages, (i & 4) != 0 ? null : list, (i & 8) != 0 ? null : totalResults);
    }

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
        return Intrinsics.areEqual(this.page, movieListResponse.page) && Intrinsics.areEqual(this.totalPages, movieListResponse.totalPages) && Intrinsics.areEqual(this.results, movieListResponse.results) && Intrinsics.areEqual(this.totalResults, movieListResponse.totalResults);
    }

    public int hashCode() {
        Integer num = this.page;
        // A null field adds 0 to the hash. With all fields null the hash is 0; with page 1 and the
        // rest null it is 1*31*31*31 = 29791.
        int iHashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.totalPages;
        int iHashCode2 = (iHashCode + (num2 == null ? 0 : num2.hashCode())) * 31;
        List<Movie> list = this.results;
        int iHashCode3 = (iHashCode2 + (list == null ? 0 : list.hashCode())) * 31;
        Integer num3 = this.totalResults;
        return iHashCode3 + (num3 != null ? num3.hashCode() : 0);
    }

    public String toString() {
        return "MovieListResponse(page=" + this.page + ", totalPages=" + this.totalPages + ", results=" + this.results + ", totalResults=" + this.totalResults + ")";
    }
}
