/*
 * Movie search screen: it inflates activity_search, loads a banner ad, and turns typing, the end
 * icon and the keyboard search action into SearchViewModel.searchMovie calls. It observes the view
 * model's results to fill the RecyclerView with a MovieAdapter. Tapping a movie logs an analytics
 * event and opens MovieDetailActivity with that movie's id. Views are reached through ViewDelegate
 * objects built from layout ids, while the view model and SearchAnalytics come lazily from Koin.
 * Every view getter is first called after setContentView in onCreate, which that order relies on.
 */
package com.evrenor.android.ui.search;

import android.content.ComponentCallbacks;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import app.analytics.SearchAnalytics;

import br.com.ixrobex.allefsousa.evrenor.R;

import args.ViewDelegate;
import args.ViewDelegatesKt;

import kotlin.collections.MapsKt;

import com.evrenor.android.ui.details.moviedetails.MovieDetailActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import java.util.ArrayList;

import model.Movie;

import app.movies.MovieAdapter;

import org.koin.core.qualifier.Qualifier;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import search.SearchViewModel;

import utils.ViewUtils;

import org.koin.androidx.viewmodel.GetViewModelKt;

public final class SearchActivity extends AppCompatActivity {
   /**
    * Property references passed to each ViewDelegate.getValue. The getters use fixed indexes:
    * toolbar 0, editText 1, textLayout 2, recyclerView 3, mAdView 4. Reordering this array without
    * updating the getters hands a delegate the wrong property.
    */
   static final KProperty<Object>[] viewProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(SearchActivity.class, "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SearchActivity.class, "editText", "getEditText()Lcom/google/android/material/textfield/TextInputEditText;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SearchActivity.class, "textLayout", "getTextLayout()Lcom/google/android/material/textfield/TextInputLayout;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SearchActivity.class, "recyclerView", "getRecyclerView()Landroidx/recyclerview/widget/RecyclerView;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(SearchActivity.class, "mAdView", "getMAdView()Lcom/google/android/gms/ads/AdView;", 0))};
   private final ViewDelegate toolbarDelegate;
   private final ViewDelegate editTextDelegate;
   private final ViewDelegate textLayoutDelegate;
   private final ViewDelegate recyclerViewDelegate;
   private final Lazy searchViewModelDelegate;
   private final ViewDelegate mAdViewDelegate;
   private final Lazy analyticsDelegate;

   public SearchActivity() {
      // Each delegate only records a layout id here; the view is first fetched through its getter
      // after setContentView.
      this.toolbarDelegate = ViewDelegatesKt.create(R.id.toolbar_search, 0, false, 6, null);
      this.editTextDelegate = ViewDelegatesKt.create(R.id.search_edit, 0, false, 6, null);
      this.textLayoutDelegate = ViewDelegatesKt.create(R.id.text_input_search, 0, false, 6, null);
      this.recyclerViewDelegate = ViewDelegatesKt.create(R.id.recycler_search, 0, false, 6, null);
      // Resolved through Koin against this activity's ViewModelStore, default creation extras and
      // Koin scope. SYNCHRONIZED makes the initializer run at most once, even if first use came
      // from several threads.
      this.searchViewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0() {
         public final Object invoke() {
            Qualifier qualifier = null;
            Function0 parameters = null;
            return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SearchViewModel.class), SearchActivity.this.getViewModelStore(), null, SearchActivity.this.getDefaultViewModelCreationExtras(), qualifier, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(SearchActivity.this), parameters);
         }
      });
      this.mAdViewDelegate = ViewDelegatesKt.create(R.id.adView, 0, false, 6, null);
      // Fetched from the Koin container on the first getAnalytics call, which happens in onCreate
      // through logSearchScreen.
      this.analyticsDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0() {
         public final Object invoke() {
            ComponentCallbacks callbacks = SearchActivity.this;
            Qualifier qualifier = null;
            Function0 parameters = null;
            return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(SearchAnalytics.class), qualifier, parameters);
         }
      });
   }

   /**
    * Logs the click with the movie's name and original name, then opens the details screen with
    * the id as a String under "movie_id". String.valueOf turns a null name or id into the text
    * "null" rather than failing.
    */
   private final void openMovieDetails(Movie movie) {
      Pair[] params = new Pair[]{new Pair<>("ITEM_SEARCHED_NAME", String.valueOf(movie.getName())), new Pair<>("ITEM_SEARCH_ORIGINAL_NAME", String.valueOf(movie.getOriginalName()))};
      this.getAnalytics().trackEvent("ITEM_SEARCHED_CLICKED", MapsKt.mapOf(params));
      Intent intent = new Intent(this, MovieDetailActivity.class);
      intent.putExtra("movie_id", String.valueOf(movie.getId()));
      this.startActivity(intent);
   }

   private final void setupAds() {
      // The Mobile Ads SDK is initialized before the banner requests its first ad.
      MobileAds.initialize(this);
      AdRequest adRequest = (new AdRequest.Builder()).build();
      Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
      this.getMAdView().loadAd(adRequest);
   }

   /**
    * Wires four inputs: toolbar navigation, text changes, the end icon and the keyboard action. It
    * must run after setContentView because every getter here resolves a view.
    */
   private final void setupListeners() {
      this.getToolbar().setNavigationOnClickListener((view) -> onNavigationClick(this, view));
      this.getEditText().addTextChangedListener(new TextWatcher() {
         public void afterTextChanged(Editable s) {
            // Any edit clears a "too short" error left by the keyboard action.
            if (SearchActivity.findTextLayout(SearchActivity.this).isErrorEnabled()) {
               SearchActivity.findTextLayout(SearchActivity.this).setErrorEnabled(false);
            }

            Integer length;
            if (s != null) {
               length = s.length();
            } else {
               length = null;
            }

            // Throws if the Editable is null, so the length check below never sees null.
            Intrinsics.checkNotNull(length);
            // Automatic search runs only for more than 4 characters and only while no adapter is
            // set. For example, "Mat" (3) does nothing and "Matrix" (6) searches. Once the first
            // results install an adapter, typing no longer searches, and further searches come
            // from the end icon or keyboard.
            if (length > 4 && SearchActivity.findRecyclerView(SearchActivity.this).getAdapter() == null) {
               SearchActivity.findSearchViewModel(SearchActivity.this).searchMovie(s.toString());
            }

         }

         public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
         }

         public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
         }
      });
      this.getTextLayout().setEndIconOnClickListener((view) -> onEndIconClick(this, view));
      this.getEditText().setOnEditorActionListener((v, actionId, event) -> onEditorAction(this, v, actionId, event));
   }

   private static final void onNavigationClick(SearchActivity activity, View it) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      activity.finish();
   }

   /**
    * Searches whatever text is present, with no length check, unlike the other two triggers.
    */
   private static final void onEndIconClick(SearchActivity activity, View it) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      activity.getSearchViewModel().searchMovie(String.valueOf(activity.getEditText().getText()));
   }

   /**
    * Acts only on the IME search action. Its threshold is length >= 4, one lower than the text
    * watcher's > 4, so "Ford" searches here but not while typing. Returning false leaves the event
    * unconsumed, so the default editor action still runs.
    */
   private static final boolean onEditorAction(SearchActivity activity, TextView view, int actionId, KeyEvent event) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
         Editable text = activity.getEditText().getText();
         Integer length;
         if (text != null) {
            length = text.length();
         } else {
            length = null;
         }

         Intrinsics.checkNotNull(length);
         if (length >= 4) {
            activity.getSearchViewModel().searchMovie(String.valueOf(activity.getEditText().getText()));
            // The analytics event is logged only when a search is actually issued, not when the
            // error is shown.
            activity.getAnalytics().trackEvent("SEARCH", MapsKt.mapOf(new Pair<>("ITEM_SEARCH", String.valueOf(activity.getEditText().getText()))));
         } else {
            activity.getTextLayout().setError("Informe pelo menos 4 letras");
         }
      }

      return false;
   }

   /**
    * These static accessors let the anonymous TextWatcher reach the activity's private getters.
    */
   public static final RecyclerView findRecyclerView(SearchActivity activity) {
      return activity.getRecyclerView();
   }

   public static final TextInputLayout findTextLayout(SearchActivity activity) {
      return activity.getTextLayout();
   }

   public static final SearchViewModel findSearchViewModel(SearchActivity activity) {
      return activity.getSearchViewModel();
   }

   /**
    * Entry point used by OnItemClickReference to reach the private openMovieDetails.
    */
   public static final void onItemClickFrom(SearchActivity activity, Movie movie) {
      activity.openMovieDetails(movie);
   }

   private final SearchAnalytics getAnalytics() {
      return (SearchAnalytics)this.analyticsDelegate.getValue();
   }

   private final TextInputEditText getEditText() {
      return (TextInputEditText)this.editTextDelegate.getValue(this, viewProperties[1]);
   }

   private final AdView getMAdView() {
      return (AdView)this.mAdViewDelegate.getValue(this, viewProperties[4]);
   }

   private final RecyclerView getRecyclerView() {
      return (RecyclerView)this.recyclerViewDelegate.getValue(this, viewProperties[3]);
   }

   private final TextInputLayout getTextLayout() {
      return (TextInputLayout)this.textLayoutDelegate.getValue(this, viewProperties[2]);
   }

   private final Toolbar getToolbar() {
      return (Toolbar)this.toolbarDelegate.getValue(this, viewProperties[0]);
   }

   private final SearchViewModel getSearchViewModel() {
      return (SearchViewModel)this.searchViewModelDelegate.getValue();
   }

   /**
    * Runs on each results emission: it hides the loading indicator and builds a new adapter and
    * layout manager, replacing any previous list. Setting the adapter is what stops the text
    * watcher's automatic search.
    */
   private static final void onMoviesLoaded(SearchActivity activity, ArrayList it) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      ViewUtils.hideLoading(activity);
      Intrinsics.checkNotNullExpressionValue(it, "it");
      // Function reference with the activity as receiver. invoke casts its argument to Movie and
      // forwards it, so MovieAdapter can call it as a one-argument Kotlin function.
      final class OnItemClickReference extends FunctionReference implements Function1 {
         OnItemClickReference(Object target) {
            super(1, target, SearchActivity.class, "onItemClick", "onItemClick(Lcom/evrenor/android/data/model/list/movie/MovieListResultItem;)V", 0);
         }

         public Object invoke(Object p1) {
            this.onItemClick((Movie)p1);
            return Unit.INSTANCE;
         }

         public final void onItemClick(Movie p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            SearchActivity.onItemClickFrom((SearchActivity)this.receiver, p0);
         }
      }
      OnItemClickReference onMovieClick = new OnItemClickReference(activity);
      MovieAdapter adapter = new MovieAdapter(it, onMovieClick);
      RecyclerView recyclerView = activity.getRecyclerView();
      // false keeps the list in normal order.
      LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
      recyclerView.setLayoutManager(manager);
      recyclerView.setAdapter(adapter);
   }

   /**
    * The order matters: the layout is set before any view getter runs, ads and listeners need the
    * views, and the screen is logged before results are observed.
    */
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_search);
      this.setupAds();
      this.setupListeners();
      this.getAnalytics().logSearchScreen();
      // The observer is bound to this activity's lifecycle, so results only reach onMoviesLoaded
      // while the screen is active.
      this.getSearchViewModel().getResults().observe(this, (list) -> onMoviesLoaded(this, list));
   }
}
