/*
 * Keeps activity-result requests apart by string key. register gives each new key a random request
 * code of at least 0x10000 and returns a launcher. dispatchResult maps an incoming request code
 * back to its key and delivers the parsed result, and unregister releases the key.
 * requestCodeToKey and keyToRequestCode form one two-way table, and launchedKeys lists keys still
 * waiting for a result. A result that arrives with no callback is parked until the next register
 * call for that key, which hands it over during that call.
 */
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
 * Maps string keys to request codes and callbacks. requestCodeToKey and keyToRequestCode are always
 * updated together.
 */
public abstract class ActivityResultRegistry {

    // Source of request codes for newly registered keys
    public Random random = new Random();

    /**
     * Read by dispatchResult to find the key for a code, and by register to reject a random code
     * that is already taken.
     */
    public final Map<Integer, String> requestCodeToKey = new HashMap<>();
    public final Map<String, Integer> keyToRequestCode = new HashMap<>();

    public final Map<String, LifecycleContainer> keyToLifecycleContainers = new HashMap<>();

    /**
     * launch adds the key on every call and dispatchResult removes one copy per result. So two
     * launches and one result leave the key listed, and unregister then keeps its request code.
     */
    public ArrayList<String> launchedKeys = new ArrayList<>();

    // Registered callbacks for each key
    public final transient Map<String, CallbackAndContract<?>> keyToCallback = new HashMap<>();

    // Results that arrived while no callback was registered
    public final Map<String, Object> parsedPendingResults = new HashMap<>();
    /**
     * Raw ActivityResult entries by key. Unlike parsedPendingResults, these still need a
     * contract's parseResult, which register applies.
     */
    public final Bundle pendingResults = new Bundle();

    /**
     * Returns false only for a request code that register never gave out or that has been
     * released. Any known code returns true, whether the result reached a callback or was parked.
     * Example: code 65541 mapped to "pick" with a callback runs that key's
     * contract.parseResult(resultCode, data) and hands the output to the callback.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        // Deliver to the registered callback, or keep the result until one registers
        String key = requestCodeToKey.get(requestCode);
        if (key == null) return false;

        // Taking the key out of launchedKeys lets unregister() release its request code later.
        launchedKeys.remove(key);
        CallbackAndContract callbackAndContract = keyToCallback.get(key);
        // A holder whose callback is null falls through to storage, just like a missing one.
        if (callbackAndContract != null && callbackAndContract.callback != null) {
            ActivityResultCallback callback = callbackAndContract.callback;
            callback.onActivityResult(callbackAndContract.contract.parseResult(resultCode, data));
            return true;
        } else {
            parsedPendingResults.remove(key);
            // The result is stored raw, so the next registrant's contract parses it. Any older
            // parsed result for the key is discarded.
            pendingResults.putParcelable(key, new ActivityResult(resultCode, data));
        }
        return true;
    }

    /**
     * The callback may run before this returns, once per parked result, so it must be ready by the
     * time register is called.
     */
    public final <I, O> ActivityResultLauncher<I> register(
            final String key, final ActivityResultContract<I, O> contract,
            final ActivityResultCallback<O> callback) {
        // Reuse the key's request code, or pick an unused one
        Integer realRequestCode = keyToRequestCode.get(key);
        int requestCode;
        if (realRequestCode == null) {
            // nextInt gives 0 to MAX_VALUE-0x10000, so the code lies in 0x10000..Integer.MAX_VALUE
            // without overflow. For example, candidate 5 gives 65541.
            int candidate = random.nextInt(Integer.MAX_VALUE - 0xFFFF);
            while (true) {
                requestCode = candidate + 0x10000;
                // Retries on a collision, so each request code belongs to exactly one key.
                if (!requestCodeToKey.containsKey(requestCode)) break;
                candidate = random.nextInt(Integer.MAX_VALUE - 0xFFFF);
            }
            // Both directions are written together and only for a new key, so a re-registered key
            // never gets a second code.
            requestCodeToKey.put(requestCode, key);
            keyToRequestCode.put(key, requestCode);
        } else {
            requestCode = realRequestCode;
        }

        // Registering a key again replaces its callback but keeps its request code.
        keyToCallback.put(key, new CallbackAndContract<>(callback, contract));

        // Deliver results that arrived before this registration
        if (parsedPendingResults.containsKey(key)) {
            // A key holding both a parsed and a raw result gets two callbacks, the parsed one
            // first. The cast to O is unchecked, so a value of the wrong type fails only later,
            // inside the callback.
            @SuppressWarnings("unchecked") final O parsedPendingResult = (O) parsedPendingResults.get(key);
            parsedPendingResults.remove(key);
            callback.onActivityResult(parsedPendingResult);
        }

        // The raw result is parsed by the contract given to this call, whichever contract was in
        // place when it arrived.
        final ActivityResult pendingResult = pendingResults.getParcelable(key);
        if (pendingResult != null) {
            pendingResults.remove(key);
            callback.onActivityResult(contract.parseResult(pendingResult.resultCode, pendingResult.data));
        }

        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input, ActivityOptionsCompat options) {
                // A launched key keeps its request code until its result comes back
                launchedKeys.add(key);
            }

            @Override
            public void unregister() {
                ActivityResultRegistry.this.unregister(key);
            }

            @Override
            public ActivityResultContract<I, ?> getContract() {
                return contract;
            }
        };
    }

    /**
     * While launchedKeys holds the key its request code is kept, so a late result still matches.
     * The callback and any pending results are always dropped.
     */
    public final void unregister(String key) {
        if (!launchedKeys.contains(key)) {
            // A key that was never registered returns null here and leaves both maps untouched.
            Integer actualRequestCode = keyToRequestCode.remove(key);
            if (actualRequestCode != null) {
                requestCodeToKey.remove(actualRequestCode);
            }
        }

        keyToCallback.remove(key);

        // The message about a dropped result is built but not logged
        if (parsedPendingResults.containsKey(key)) {
            new StringBuilder("Dropping pending result for request ").append(key)
                    .append(": ").append(parsedPendingResults.get(key)).toString();
            parsedPendingResults.remove(key);
        }
        if (pendingResults.containsKey(key)) {
            new StringBuilder("Dropping pending result for request ").append(key)
                    .append(": ").append((Object) pendingResults.getParcelable(key)).toString();
            pendingResults.remove(key);
        }

        if (keyToLifecycleContainers.get(key) != null) {
            throw null;
        }
    }

    // -- Helper classes

    public static class LifecycleContainer {}

    /**
     * Keeps a callback together with the contract that parses its results, both tied to output
     * type O. The input type is left open because only parseResult is used after registration.
     */
    public static class CallbackAndContract<O> {
        public final ActivityResultCallback<O> callback;
        public final ActivityResultContract<?, O> contract;

        public CallbackAndContract(ActivityResultCallback<O> callback, ActivityResultContract<?, O> contract) {
            this.callback = callback;
            this.contract = contract;
        }
    }
}
