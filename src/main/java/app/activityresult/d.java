package app.activityresult;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Maps string keys to request codes and callbacks. b (code to key) and c (key to code) are always
 * updated together.
 */
public abstract class d {

    // Source of request codes for newly registered keys
    public Random a_4 = new Random();

    public final Map<Integer, String> b = new HashMap<>();
    public final Map<String, Integer> c = new HashMap<>();

    public final Map<String, c> d = new HashMap<>();

    public ArrayList<String> e = new ArrayList<>();

    // Registered callbacks for each key
    public final transient Map<String, b<?>> f = new HashMap<>();

    // Results that arrived while no callback was registered
    public final Map<String, Object> g = new HashMap<>();
    public final Bundle h = new Bundle();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final boolean a(int requestCode, int resultCode, Intent data) {
        // Deliver to the registered callback, or keep the result until one registers
        String key = b.get(requestCode);
        if (key == null) return false;

        // Taking the key out of e lets c() release its request code later.
        e.remove(key);
        b callbackAndContract = f.get(key);
        // A holder whose callback is null falls through to storage, just like a missing one.
        if (callbackAndContract != null && callbackAndContract.a != null) {
            ActivityResultCallback callback = callbackAndContract.a;
            callback.onActivityResult(callbackAndContract.b.parseResult(resultCode, data));
            return true;
        } else {
            g.remove(key);
            // The result is stored raw, so the next registrant's contract parses it. Any older
            // parsed result for the key is discarded.
            h.putParcelable(key, new ActivityResult(resultCode, data));
        }
        return true;
    }

    public final <I, O> ActivityResultLauncher<I> b(
            final String key, final ActivityResultContract<I, O> contract,
            final ActivityResultCallback<O> callback) {
        // Reuse the key's request code, or pick an unused one
        Integer realRequestCode = c.get(key);
        int requestCode;
        if (realRequestCode == null) {
            // nextInt gives 0 to MAX_VALUE-0x10000, so the code lies in 0x10000..Integer.MAX_VALUE
            // without overflow. For example, candidate 5 gives 65541.
            int candidate = a_4.nextInt(Integer.MAX_VALUE - 0xFFFF);
            while (true) {
                requestCode = candidate + 0x10000;
                // Retries on a collision, so each request code belongs to exactly one key.
                if (!b.containsKey(requestCode)) break;
                candidate = a_4.nextInt(Integer.MAX_VALUE - 0xFFFF);
            }
            b.put(requestCode, key);
            c.put(key, requestCode);
        } else {
            requestCode = realRequestCode;
        }

        // Registering a key again replaces its callback but keeps its request code.
        f.put(key, new b<>(callback, contract));

        // Deliver results that arrived before this registration
        if (g.containsKey(key)) {
            @SuppressWarnings("unchecked") final O parsedPendingResult = (O) g.get(key);
            g.remove(key);
            callback.onActivityResult(parsedPendingResult);
        }

        final ActivityResult pendingResult = h.getParcelable(key);
        if (pendingResult != null) {
            h.remove(key);
            callback.onActivityResult(contract.parseResult(pendingResult.resultCode, pendingResult.data));
        }

        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input, ActivityOptionsCompat options) {
                // A launched key keeps its request code until its result comes back
                e.add(key);
            }

            @Override
            public void unregister() {
                d.this.c(key);
            }

            @Override
            public ActivityResultContract<I, ?> getContract() {
                return contract;
            }
        };
    }

    /**
     * The request code is kept while the key is still in e, so a late result can still be matched.
     * The callback and any pending results are always dropped.
     */
    public final void c(String key) {
        if (!e.contains(key)) {
            Integer actualRequestCode = c.remove(key);
            if (actualRequestCode != null) {
                b.remove(actualRequestCode);
            }
        }

        f.remove(key);

        // The message about a dropped result is built but not logged
        if (g.containsKey(key)) {
            new StringBuilder("Dropping pending result for request ").append(key)
                    .append(": ").append(g.get(key)).toString();
            g.remove(key);
        }
        if (h.containsKey(key)) {
            new StringBuilder("Dropping pending result for request ").append(key)
                    .append(": ").append((Object) h.getParcelable(key)).toString();
            h.remove(key);
        }

        if (d.get(key) != null) {
            throw null;
        }
    }

    // -- Helper classes

    public static class c {}

    public static class b<O> {
        public final ActivityResultCallback<O> a;
        public final ActivityResultContract<?, O> b;

        public b(ActivityResultCallback<O> callback, ActivityResultContract<?, O> contract) {
            this.a = callback;
            this.b = contract;
        }
    }
}
