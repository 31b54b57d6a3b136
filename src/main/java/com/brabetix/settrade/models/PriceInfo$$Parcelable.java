/*
 * Converts a PriceInfo to and from an Android Parcel by hand, field by field, so it can travel in
 * Bundles and Intents. writeToParcel and CREATOR each start a fresh IdentityCollection and hand it
 * to the static write and read methods. Both use the same identity protocol: a leading int names
 * the instance, and field data follows only the first time that instance is seen. write and read
 * must list the fields in exactly the same order and with the same types, because a Parcel carries
 * no field names.
 */
package com.brabetix.settrade.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wraps one PriceInfo; getParcel returns the instance given to the constructor or rebuilt by
 * CREATOR.
 */
public class PriceInfo$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<PriceInfo> {
        private PriceInfo priceInfo;

        public PriceInfo$$Parcelable(PriceInfo info) {
            this.priceInfo = info;
        }

        /**
         * A new IdentityCollection on each call means every top-level write numbers its instances
         * afresh, matching the new collection CREATOR uses when reading.
         */
        public void writeToParcel(Parcel parcel, int flags) {
            write(this.priceInfo, parcel, flags, new org.parceler.IdentityCollection());
        }

        // Boxed values are preceded by a marker: -1 for null, 1 for a present value.
        public static void write(PriceInfo info, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
            // When getKey returns anything other than -1, only that int is written and no field data
            // follows. Read then returns early for it.
            int identity = identityMap.getKey(info);
            if(identity != -1) {
                parcel.writeInt(identity);
            } else {
                // On first sighting, the id assigned by put is written so that read can register
                // the rebuilt object under the same number. The full field list follows it.
                parcel.writeInt(identityMap.put(info));
                // From here on the order is the wire format: read takes totalVolume, then average,
                // then open_interest and so on. Inserting or moving a field here needs the same
                // change at the same spot in read.
                parcel.writeDouble(info.totalVolume);
                // For example, an average of 12.5 writes int 1 and then double 12.5. A null
                // average writes only -1, and read then skips the readDouble.
                if(info.average == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeDouble(info.average.doubleValue());
                }

                // open_interest is a Long, so its payload is written as a long, not a double, and
                // read must use readLong at the matching point.
                if(info.open_interest == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeLong(info.open_interest.longValue());
                }

                // Strings are written with writeString and no marker, because Parcel encodes a
                // null String by itself.
                parcel.writeString(info.pricePattern);
                if(info.high == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeDouble(info.high.doubleValue());
                }

                if(info.offer_volume == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeDouble(info.offer_volume.doubleValue());
                }

                if(info.prior == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeDouble(info.prior.doubleValue());
                }

                if(info.low == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeDouble(info.low.doubleValue());
                }

                parcel.writeString(info.currency);
                if(info.floor == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeDouble(info.floor.doubleValue());
                }

                // Primitive fields such as percent_change, ceiling, last, change and volume can't
                // be null, so they are written with no marker.
                parcel.writeFloat(info.percent_change);
                if(info.value == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeDouble(info.value.doubleValue());
                }

                if(info.par == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeDouble(info.par.doubleValue());
                }

                if(info.totalValue == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeDouble(info.totalValue.doubleValue());
                }

                parcel.writeDouble(info.ceiling);
                if(info.bid_volume == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeDouble(info.bid_volume.doubleValue());
                }

                parcel.writeFloat(info.last);
                parcel.writeString(info.settlementPricePattern);
                parcel.writeFloat(info.change);
                parcel.writeString(info.offer_price);
                parcel.writeLong(info.volume);
                parcel.writeString(info.indexDisplayName);
                if(info.settlementPrice == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeDouble(info.settlementPrice.doubleValue());
                }

                if(info.priorSettlementPrice == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeDouble(info.priorSettlementPrice.doubleValue());
                }

                if(info.open == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeDouble(info.open.doubleValue());
                }

                // bid_price is the last value written; any field appended after it must also be
                // read after bid_price.
                parcel.writeString(info.bid_price);
            }
        }

        /**
         * Returning 0 declares no special contents such as file descriptors.
         */
        public int describeContents() {
            return 0;
        }

        public PriceInfo getParcel() {
            return this.priceInfo;
        }

        /**
         * If the map already knows the leading int, read either throws or returns the instance get
         * gives back without consuming more data. Otherwise it builds a new one.
         */
        public static PriceInfo read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
            // This is the int that write put first: either a reference to an instance already
            // rebuilt or the number of a new one.
            int identity = parcel.readInt();
            PriceInfo info;
            if(identityMap.containsKey(identity)) {
                // A reserved id belongs to an instance that is still being built, so returning it
                // would hand out a half-filled object.
                if(identityMap.isReserved(identity)) {
                    throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                } else {
                    info = (PriceInfo)identityMap.get(identity);
                    return info;
                }
            } else {
                // Reserving an id and putting the empty instance under it registers the object
                // before any field is read, so the collection knows about it during the build.
                int reservation = identityMap.reserve();
                info = new PriceInfo();
                identityMap.put(reservation, info);
                info.totalVolume = parcel.readDouble();
                // Any negative marker means null with no payload after it, while 0 or more means a
                // value comes next. With the markers write produces, -1 gives null and 1 gives the
                // value read.
                int nullMarker = parcel.readInt();
                info.average = nullMarker < 0?null:Double.valueOf(parcel.readDouble());
                nullMarker = parcel.readInt();
                info.open_interest = nullMarker < 0?null:Long.valueOf(parcel.readLong());
                info.pricePattern = parcel.readString();
                nullMarker = parcel.readInt();
                info.high = nullMarker < 0?null:Double.valueOf(parcel.readDouble());
                nullMarker = parcel.readInt();
                info.offer_volume = nullMarker < 0?null:Double.valueOf(parcel.readDouble());
                nullMarker = parcel.readInt();
                info.prior = nullMarker < 0?null:Double.valueOf(parcel.readDouble());
                nullMarker = parcel.readInt();
                info.low = nullMarker < 0?null:Double.valueOf(parcel.readDouble());
                info.currency = parcel.readString();
                nullMarker = parcel.readInt();
                info.floor = nullMarker < 0?null:Double.valueOf(parcel.readDouble());
                info.percent_change = parcel.readFloat();
                nullMarker = parcel.readInt();
                info.value = nullMarker < 0?null:Double.valueOf(parcel.readDouble());
                nullMarker = parcel.readInt();
                info.par = nullMarker < 0?null:Double.valueOf(parcel.readDouble());
                nullMarker = parcel.readInt();
                info.totalValue = nullMarker < 0?null:Double.valueOf(parcel.readDouble());
                info.ceiling = parcel.readDouble();
                nullMarker = parcel.readInt();
                info.bid_volume = nullMarker < 0?null:Double.valueOf(parcel.readDouble());
                info.last = parcel.readFloat();
                info.settlementPricePattern = parcel.readString();
                info.change = parcel.readFloat();
                info.offer_price = parcel.readString();
                info.volume = parcel.readLong();
                info.indexDisplayName = parcel.readString();
                nullMarker = parcel.readInt();
                info.settlementPrice = nullMarker < 0?null:Double.valueOf(parcel.readDouble());
                nullMarker = parcel.readInt();
                info.priorSettlementPrice = nullMarker < 0?null:Double.valueOf(parcel.readDouble());
                nullMarker = parcel.readInt();
                info.open = nullMarker < 0?null:Double.valueOf(parcel.readDouble());
                info.bid_price = parcel.readString();
                // Mapping the object under the id taken from the parcel lets later references to
                // that id in the same read return this instance instead of building a copy.
                identityMap.put(identity, info);
                return info;
            }

        }

        /**
         * The Android framework looks up CREATOR to rebuild the wrapper. It is declared with the
         * raw Creator type, so createFromParcel and newArray return Object and forward to the
         * typed helpers.
         */
        public static final Creator<PriceInfo$$Parcelable> CREATOR = new Creator() {
        public PriceInfo$$Parcelable readPriceInfo(Parcel parcel) {
                // Every unparcel starts a new IdentityCollection, mirroring writeToParcel.
                return new PriceInfo$$Parcelable(PriceInfo$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        public PriceInfo$$Parcelable[] createArray(int size) {
                return new PriceInfo$$Parcelable[size];
        }


            public Object createFromParcel(Parcel parcel) {
                return this.readPriceInfo(parcel);
            }

            public Object[] newArray(int size) {
                return this.createArray(size);
            }
    };
}
