/*
 * Tests small helpers: a result receiver that still reaches its original after a parcel round
 * trip, a view delegate that inflates a ViewStub and keeps the inflated view, and the
 * dependency-injection key builder, callback holder equality, cached type names and resource
 * lookups.
 */
package resultreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.app.AppCompatActivity;

import androidx.test.core.app.ApplicationProvider;

import args.ViewDelegate;
import args.ViewDelegatesKt;
import app.di.Callbacks;
import app.di.KeyFactory;
import compat.ResourceCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import typenames.TypeNamesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.qualifier.QualifierKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.ixrobex.allefsousa.evrenor.R;
import testing.TestApp;

@RunWith(RobolectricTestRunner.class)
public class LibraryHelpersTest extends TestApp {
    @Test
    public void receiverReadBackFromParcelDeliversToTheOriginal() {
        // A one-slot array lets the anonymous receiver hand its bundle back to the test.
        Bundle[] got = new Bundle[1];
        Parcel empty = Parcel.obtain();
        ResultReceiver original = new ResultReceiver(empty) {
            @Override protected void onReceiveResult(int resultCode, Bundle resultData) {
                resultData.putInt("code", resultCode);
                got[0] = resultData;
            }
        };
        Parcel parcel = Parcel.obtain();
        // Writing the receiver then rewinding to position 0 lets CREATOR read it back as a
        // separate object.
        original.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResultReceiver copy = ResultReceiver.CREATOR.createFromParcel(parcel);
        Bundle data = new Bundle();
        data.putString("k", "v");
        // Calling the copy's binder must reach the original's onReceiveResult, which adds the code
        // to the bundle so both values can be checked.
        copy.binder.onResult(7, data);
        assertEquals(7, got[0].getInt("code"));
        assertEquals("v", got[0].getString("k"));
        // Both parcels go back to the pool once the checks are done.
        empty.recycle();
        parcel.recycle();
    }

    @Test
    public void viewDelegateKeepsAnInflatedStubBeforeTheWindowShowsIt() {
        // Created only, not started or resumed, so the window has not shown the content when the
        // delegate reads it.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The stub inflates item_video and carries the search id, the id the delegate is asked
        // for.
        ViewStub stub = new ViewStub(activity, R.layout.item_video);
        stub.setId(R.id.search);
        activity.setContentView(stub);
        ViewDelegate<View> delegate = ViewDelegatesKt.create(R.id.search, -1, true);
        // A delegate's getValue takes a KProperty, so one is built by hand from a property
        // reference on this class.
        KProperty<?> property = Reflection.property1(new PropertyReference1Impl(LibraryHelpersTest.class, "stub", "getStub()Landroid/view/View;", 0));
        // The first read inflates the stub and returns the layout, which holds video_name; the
        // second read must return that same view.
        View inflated = delegate.getValue(activity, property);
        assertNotNull(inflated.findViewById(R.id.video_name));
        assertSame(inflated, delegate.getValue(activity, property));
    }

    @Test
    public void diHelpers() {
        KClass<?> type = Reflection.getOrCreateKotlinClass(String.class);
        // The key joins the class name, qualifier and scope with colons.
        assertEquals("java.lang.String:q:scope", KeyFactory.buildKey(type, QualifierKt.named("q"), QualifierKt.named("scope")));
        // With no qualifier the key must equal Koin's own indexKey, so keys built either way
        // match.
        assertEquals(BeanDefinitionKt.indexKey(type, null, QualifierKt.named("s")), KeyFactory.buildKey(type, null, QualifierKt.named("s")));

        Function1<Object, Unit> onClose = it -> Unit.INSTANCE;
        // Holders compare by the function they hold: the same lambda gives equal holders and equal
        // hashes, none and null are equal, and two separate lambdas differ even with the same
        // body.
        assertEquals(new Callbacks<>(onClose), new Callbacks<>(onClose));
        assertEquals(new Callbacks<>(onClose).hashCode(), new Callbacks<>(onClose).hashCode());
        assertEquals(new Callbacks<>(), new Callbacks<>(null));
        assertNotEquals(new Callbacks<>(onClose), new Callbacks<>(it -> Unit.INSTANCE));

        String name = TypeNamesKt.cachedName(type);
        // cachedName gives the Java class name and returns the same String instance on a second
        // call, showing it comes from a cache.
        assertEquals("java.lang.String", name);
        assertSame(name, TypeNamesKt.cachedName(type));

        Context context = ApplicationProvider.getApplicationContext();
        // The drawable must load, and a plain color resource must give a state list whose default
        // is that color.
        assertNotNull(ResourceCompat.getDrawable(context, R.drawable.button_background));
        assertEquals(context.getColor(R.color.accent), ResourceCompat.getColorStateList(context, R.color.accent).getDefaultColor());
    }
}
