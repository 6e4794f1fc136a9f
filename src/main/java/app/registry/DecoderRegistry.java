/*
 * Stores resource decoders in named buckets and returns those that turn a given data class into a
 * given resource class. A bucket joins the end of the priority list when register or getBucket
 * first sees it; reorder rewrites that list. Lookups walk buckets in priority order, then
 * registration order, and every method synchronizes on the registry.
 */
package app.registry;

import androidx.annotation.NonNull;

import app.encode.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DecoderRegistry {

    public final List<String> bucketPriorityList = new ArrayList<>();

    public final Map<String, List<DecoderEntry<?, ?>>> decoders = new HashMap<>();

    /**
     * Appends to the bucket's list, creating the bucket at lowest priority if new; registering a
     * decoder twice gives two entries.
     */
    public synchronized <T, R> void register(
            @NonNull String bucket,
            @NonNull ResourceDecoder<T, R> decoder,
            @NonNull Class<T> dataClass,
            @NonNull Class<R> resourceClass) {
        getBucket(bucket)
                .add(new DecoderEntry<>(dataClass, resourceClass, decoder));
    }

    /**
     * Returns an empty list, never null, when nothing matches; the unchecked cast relies on
     * handles having matched the entry's classes.
     */
    @NonNull
    public synchronized <T, R> List<ResourceDecoder<T, R>> getDecoders(
            @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
        List<ResourceDecoder<T, R>> result = new ArrayList<>();
        for (String bucket : bucketPriorityList) {
            List<DecoderEntry<?, ?>> entries = decoders.get(bucket);
            // A name added by reorder may never have been registered, so its map lookup returns
            // null.
            if (entries == null) {
                continue;
            }
            for (DecoderEntry<?, ?> entry : entries) {
                if (entry.handles(dataClass, resourceClass)) {
                    result.add((ResourceDecoder<T, R>) entry.decoder);
                }
            }
        }
        return result;
    }

    @NonNull
    public final synchronized List<DecoderEntry<?, ?>> getBucket(@NonNull String bucket) {
        if (!bucketPriorityList.contains(bucket)) {
            bucketPriorityList.add(bucket);
        }

        List<DecoderEntry<?, ?>> entries = decoders.get(bucket);
        if (entries == null) {
            entries = new ArrayList<>();
            decoders.put(bucket, entries);
        }
        return entries;
    }

    /**
     * Returns the distinct resource classes of matching entries in first-seen order; example:
     * entries X to A in bucket p and X to A in bucket q give a single A.
     */
    @NonNull
    public synchronized <T, R> List<Class<R>> getDataClasses(
            @NonNull Class<T> dataClass, @NonNull Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String bucket : bucketPriorityList) {
            List<DecoderEntry<?, ?>> entries = decoders.get(bucket);
            if (entries == null) {
                continue;
            }
            for (DecoderEntry<?, ?> entry : entries) {
                if (entry.handles(dataClass, resourceClass)
                        && !result.contains((Class<R>) entry.resourceClass)) {
                    result.add((Class<R>) entry.resourceClass);
                }
            }
        }
        return result;
    }

    /**
     * Listed buckets go first in the given order, then previously known unlisted ones keep their
     * old relative order; example: prior [a, b, c] and reorder([c, x]) give [c, x, a, b].
     */
    public synchronized void reorder(@NonNull List<String> buckets) {
        List<String> previousBuckets = new ArrayList<>(bucketPriorityList);
        bucketPriorityList.clear();
        for (String bucket : buckets) {
            bucketPriorityList.add(bucket);
        }
        for (String previousBucket : previousBuckets) {
            if (!buckets.contains(previousBucket)) {
                // Keep any buckets from the previous list that we don't have an explicit order for.
                bucketPriorityList.add(previousBucket);
            }
        }
    }

    public static class DecoderEntry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ResourceDecoder<T, R> decoder;

        public DecoderEntry(
                @NonNull Class<T> dataClass,
                @NonNull Class<R> resourceClass,
                ResourceDecoder<T, R> decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }

        /**
         * Data side matches subtypes of the entry's class, resource side matches supertypes of it;
         * example: an entry for Object to String handles a request for Integer to CharSequence.
         */
        public boolean handles(@NonNull Class<?> dataClass, @NonNull Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
