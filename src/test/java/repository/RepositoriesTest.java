/*
 * Calls the film list, search and detail repositories from Java and checks their results, and that
 * detail lookups give null for an id that is not a film or when the tmdb.api_key property is
 * cleared.
 */
package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;
import java.util.stream.Collectors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import model.Movie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import testing.TestApp;

@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest extends TestApp {
    /**
     * Repository methods are suspend functions that take a Continuation from Java, so each call is
     * run inside runBlocking with an empty context and blocks until the result is ready.
     */
    private static <T> T call(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private static List<Integer> ids(List<Movie> movies) {
        return movies.stream().map(Movie::getId).collect(Collectors.toList());
    }

    @Test
    public void repositoriesReadTheStandInAndGiveNullOnErrors() throws InterruptedException {
        // The repositories come from the Koin container the test application starts.
        MovieListRepository lists = KoinJavaComponent.get(MovieListRepository.class);
        SearchRepository search = KoinJavaComponent.get(SearchRepository.class);
        MovieDetailRepository details = KoinJavaComponent.get(MovieDetailRepository.class);

        // popular is by popularity, ten a page: page 2 starts with the 11th film
        List<Movie> page2 = ((api.movies.MovieListResponse) call((s, c) -> lists.getPopularMovies(2, c))).getResults();
        assertEquals(10, page2.size());
        // The first three ids on page 2 pin both the page size and the ordering.
        assertEquals(List.of(1008, 1009, 1018), ids(page2.subList(0, 3)));
        api.ListResponse<Movie> found = call((s, c) -> search.searchMovies("sombra", c));
        assertEquals(List.of(1001, 1004, 1005), ids(found.getResults()));
        br.com.ixrobex.allefsousa.evrenor.data.model.details.MovieDetails film = call((s, c) -> details.getMovieDetails("1001", c));
        assertEquals("A Sombra do Rio", film.getTitle());

        // An id not known as a film gives null rather than an exception.
        assertNull(call((s, c) -> details.getMovieDetails("2001", c)));
        // The key property is saved and put back in finally so later tests see it even if the
        // assertion fails.
        String key = System.getProperty("tmdb.api_key");
        System.setProperty("tmdb.api_key", "");
        try {
            // With the key cleared the request fails and the repository turns that failure into
            // null.
            assertNull(call((s, c) -> details.getMovieDetails("1001", c)));
        } finally {
            System.setProperty("tmdb.api_key", key);
        }
    }
}
