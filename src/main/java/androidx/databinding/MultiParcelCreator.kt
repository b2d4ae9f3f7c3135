/*
 * Rebuilds objects of many different types from a Parcel. Each creator instance is tied to one
 * type by the index given at construction. Most branches read the same tagged layout: an object
 * header gives an end position, then a loop reads an int header for each field, matches it on its
 * low 16 bits, and stores the value in a local. When the loop ends, the object is built from those
 * locals through a constructor, through assignments to its fields, or through an Access helper.
 * The other branches either hand the Parcel to the type's own constructor or read plain values in
 * a fixed order. newArray uses the same index, so one instance always creates and stores arrays of
 * the same type.
 */
package androidx.databinding

import parcel.ParcelReader
import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInAccountAccess
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionAccess
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.data.BitmapTeleporter
import com.google.android.gms.common.data.BitmapTeleporterAccess
import com.google.android.gms.common.images.WebImage
import com.google.android.gms.common.images.WebImageAccess
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.common.CommonParcelAccess
import com.google.android.gms.common.zzo
import com.google.android.gms.common.zzs
import com.google.android.gms.identity.intents.model.CountrySpecification
import com.google.android.gms.internal.location.LocationParcelAccess
import com.google.android.gms.internal.location.zze
import com.google.android.gms.internal.location.zzeg
import com.google.android.gms.internal.location.zzek
import com.google.android.gms.internal.location.zzh
import com.google.android.gms.internal.location.zzj
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.wallet.firstparty.WalletCustomTheme
import com.google.android.gms.wallet.firstparty.setupwizard.GetSetupWizardIntentRequest
import com.google.android.gms.wallet.firstparty.setupwizard.SetupWizardInstrumentManagerParams
import com.google.android.gms.wallet.shared.ApplicationParameters
import com.google.android.gms.wallet.wobs.CommonWalletObject
import com.google.android.gms.wallet.wobs.LabelValue
import com.google.android.gms.wallet.wobs.LabelValueRow
import com.google.android.gms.wallet.wobs.LoyaltyPoints
import com.google.android.gms.wallet.wobs.LoyaltyPointsBalance
import com.google.android.gms.wallet.wobs.TextModuleData
import com.google.android.gms.wallet.wobs.TimeInterval
import com.google.android.gms.wallet.wobs.UriData
import com.google.android.gms.wallet.wobs.WalletObjectMessage
import com.google.android.material.internal.ParcelableSparseIntArray
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.session.PerfSession
import java.util.ArrayList

class MultiParcelCreator(@JvmField val index: Int) : Parcelable.Creator<Any> {
    /**
     * Reads from the Parcel's current position and leaves the position wherever the chosen branch
     * stops. Each branch must consume exactly the bytes its writer produced, or later reads from
     * the same Parcel start in the wrong place. Exceptions from Parcel or ParcelReader are not
     * caught here and reach the caller.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when(index) {
            0 -> {
                // 이름: ObservableParcelable
                val classLoader = MultiParcelCreator::class.java.classLoader
                // The nested Parcelable is looked up with this class's loader. A null written in
                // that slot comes back as null and is stored as such.
                val param = parcel.readParcelable<Parcelable>(classLoader)
                val obj = ObservableParcelable<Parcelable>()
                // The object is new and nothing can observe it yet, so the value goes straight
                // into mValue instead of through a constructor argument.
                obj.mValue = param
                obj
            }
            1 -> {
                // 이름: CountrySpecification
                var verificationData: String? = null
                // readObjectHeader is called first and returns the position where this object's
                // fields stop, which bounds the loop below. Every tagged branch in this method
                // starts the same way.
                val end = ParcelReader.readObjectHeader(parcel)
                // The loop keeps going until dataPosition reaches or passes end, so a field read
                // that runs past end also ends it. If there are no fields, end equals the current
                // position and the loop body never runs.
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // toChar keeps only the low 16 bits of the header, so the field id is matched
                    // on those bits alone. For example, a header of 0x00040002 matches the 0x02
                    // branch whatever its upper half holds.
                    when (header.toChar()) {
                        0x02.toChar() -> {
                            // If field 0x02 appears twice, the second read overwrites the first;
                            // every tagged branch in this method keeps the last value. If the
                            // field is absent, verificationData stays null.
                            verificationData = ParcelReader.readString(parcel, header)
                        }
                        else -> {
                            // Ids that no branch above lists, including 0x01 here, are passed to
                            // skipUnknownField, so they never change any local.
                            ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }

                // This runs only after the loop has stopped at or past end, so any check it makes
                // sees the final position.
                ParcelReader.ensureAtEnd(parcel, end)
                // The instance is built empty and then filled through its one-letter field, in the
                // same way as cases 9, 16, 17 and 18.
                val CountrySpecification = CountrySpecification()
                CountrySpecification.a = verificationData
                CountrySpecification
            }
            2 -> {
                // 이름: GetSetupWizardIntentRequest
                var environment = 0
                var setupWizardInstrumentManagerParams: SetupWizardInstrumentManagerParams? = null
                val end = ParcelReader.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> {
                            environment = ParcelReader.readInt(parcel, header)
                        }
                        0x02.toChar() -> {
                            // The nested object is built by the creator passed in, and the
                            // nullable cast lets a null payload through as null.
                            setupWizardInstrumentManagerParams = ParcelReader.readParcelable(
                                parcel,
                                header,
                                SetupWizardInstrumentManagerParams.CREATOR
                            ) as SetupWizardInstrumentManagerParams?
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end)
                // Missing fields reach the constructor as 0 and null.
                GetSetupWizardIntentRequest(environment, setupWizardInstrumentManagerParams)
            }
            3 -> {
                // 이름: MediaItem
                MediaBrowserCompat.MediaItem(parcel)
            }
            4 -> {
                // 이름: MediaMetadataCompat
                MediaMetadataCompat(parcel)
            }
            5 -> {
                // 이름: ObservableBoolean
                val param = parcel.readInt() == 1
                ObservableBoolean(param)
            }
            6 -> {
                // 이름: ObservableChar
                val param = parcel.readInt().toChar()
                val obj = ObservableChar()
                obj.mValue = param
                obj
            }
            7 -> {
                // 이름: ObservableFloat
                val param = parcel.readFloat()
                val obj = ObservableFloat()
                obj.mValue = param
                obj
            }
            8 -> {
                // 이름: ObservableLong
                val param = parcel.readLong()
                val obj = ObservableLong()
                obj.mValue = param
                obj
            }
            9 -> {
                // 이름: ApplicationParameters
                var packageVersionCode = 1
                // The object-valued fields stay null when absent, while the numeric ones keep the
                // defaults set here.
                var accountForExperiments: Account? = null
                var googleSignedInAccountExtraData: Bundle? = null
                var onImpression = false
                var widgetFlowToken = 1
                var themeVariation: WalletCustomTheme? = null
                var authStrength = 0
                var layoutWeightX = 0.0
                var layoutWeightY = 0.0
                var multiColor = 0
                var bgColor = 0
                val end = ParcelReader.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x02.toChar() -> {
                            packageVersionCode = ParcelReader.readInt(parcel, header)
                        }
                        0x03.toChar() -> {
                            // Account.CREATOR builds the nested Account, and a null payload stays
                            // null.
                            accountForExperiments = ParcelReader.readParcelable(parcel, header, Account.CREATOR) as Account?
                        }
                        0x04.toChar() -> {
                            // readBundle returns the Bundle stored in this field, or null, which
                            // is then kept for field c.
                            googleSignedInAccountExtraData = ParcelReader.readBundle(parcel, header)
                        }
                        0x05.toChar() -> {
                            // readBoolean handles the field's own encoding; callers do not compare
                            // ints here, unlike case 5.
                            onImpression = ParcelReader.readBoolean(parcel, header)
                        }
                        0x06.toChar() -> {
                            widgetFlowToken = ParcelReader.readInt(parcel, header)
                        }
                        0x07.toChar() -> {
                            themeVariation = ParcelReader.readParcelable(parcel, header, WalletCustomTheme.CREATOR) as WalletCustomTheme?
                        }
                        0x08.toChar() -> {
                            authStrength = ParcelReader.readInt(parcel, header)
                        }
                        0x09.toChar() -> {
                            // Fields 0x09 and 0x0A are doubles, so they are read with readDouble
                            // rather than readInt.
                            layoutWeightX = ParcelReader.readDouble(parcel, header)
                        }
                        0x0A.toChar() -> {
                            layoutWeightY = ParcelReader.readDouble(parcel, header)
                        }
                        0x0B.toChar() -> {
                            multiColor = ParcelReader.readInt(parcel, header)
                        }
                        0x0C.toChar() -> {
                            bgColor = ParcelReader.readInt(parcel, header)
                        }
                        else -> {
                            // Field 0x01 and any id above 0x0C end up here and never reach the
                            // object.
                            ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end)
                // The fields a through k are assigned in the same order as field ids 0x02 to 0x0C,
                // so field id n lands in the (n-1)th letter.
                val ApplicationParameters = ApplicationParameters()
                ApplicationParameters.a = packageVersionCode
                ApplicationParameters.b = accountForExperiments
                ApplicationParameters.c = googleSignedInAccountExtraData
                ApplicationParameters.d = onImpression
                ApplicationParameters.e = widgetFlowToken
                ApplicationParameters.f = themeVariation
                ApplicationParameters.g = authStrength
                ApplicationParameters.h = layoutWeightX
                ApplicationParameters.i = layoutWeightY
                ApplicationParameters.j = multiColor
                ApplicationParameters.k = bgColor
                ApplicationParameters
            }
            10 -> {
                // 이름: Counter
                Counter(parcel)
            }
            11 -> {
                // 이름: WebImage
                var width = 0
                var url: Uri? = null
                var height = 0
                var version = 0
                val end = ParcelReader.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> {
                            // Field 0x01 fills version, and version is also the first argument to
                            // the helper below.
                            version = ParcelReader.readInt(parcel, header)
                        }
                        0x02.toChar() -> {
                            // Uri.CREATOR builds the nested Uri; a missing or null url stays null.
                            url = ParcelReader.readParcelable(parcel, header, Uri.CREATOR) as Uri?
                        }
                        0x03.toChar() -> {
                            width = ParcelReader.readInt(parcel, header)
                        }
                        0x04.toChar() -> {
                            height = ParcelReader.readInt(parcel, header)
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end)
                // Arguments go in field-id order, 0x01 to 0x04; width and height stay 0 if those
                // fields are missing.
                WebImageAccess.webImage(version, url, width, height)
            }
            12 -> {
                // 이름: ParcelableSparseIntArray
                val size = parcel.readInt()
                val dest = ParcelableSparseIntArray(size)
                // Parcel.readIntArray fills an existing array and expects the stored length to
                // equal its size. Both arrays are therefore sized from the same count.
                val ints = IntArray(size)
                val values = IntArray(size)
                // Keys are read before values; swapping these two calls would pair each value with
                // the wrong slot.
                parcel.readIntArray(ints)
                parcel.readIntArray(values)

                // Pairs are added in stored order, so keys[i] goes with values[i]. For example,
                // size 2 with keys [3, 7] and values [10, 20] puts 3→10 and 7→20. A count of 0
                // skips the loop and returns an empty object.
                for (i in 0 until size) {
                    dest.put(ints[i], values[i])
                }
                dest
            }
            13 -> {
                // 이름: GoogleSignInAccount
                var tokenId: String? = null
                var email: String? = null
                var displayName: String? = null
                var givenName: String? = null
                var familyName: String? = null
                var photoUrl: Uri? = null
                var idToken: String? = null
                var expirationTimeSecs = 0L
                var serverAuthCode: String? = null
                // requestedScopes stays null when field 0x0A is missing, unlike the list fields in
                // case 14, which start as empty lists.
                var requestedScopes: ArrayList<Scope>? = null
                var obfuscatedIdentifier: String? = null
                var versionCode = 0
                val end = ParcelReader.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> {
                            versionCode = ParcelReader.readInt(parcel, header)
                        }
                        0x02.toChar() -> {
                            tokenId = ParcelReader.readString(parcel, header)
                        }
                        0x03.toChar() -> {
                            email = ParcelReader.readString(parcel, header)
                        }
                        0x04.toChar() -> {
                            displayName = ParcelReader.readString(parcel, header)
                        }
                        0x05.toChar() -> {
                            givenName = ParcelReader.readString(parcel, header)
                        }
                        0x06.toChar() -> {
                            photoUrl = ParcelReader.readParcelable(parcel, header, Uri.CREATOR) as Uri?
                        }
                        0x07.toChar() -> {
                            idToken = ParcelReader.readString(parcel, header)
                        }
                        0x08.toChar() -> {
                            expirationTimeSecs = ParcelReader.readLong(parcel, header)
                        }
                        0x09.toChar() -> {
                            serverAuthCode = ParcelReader.readString(parcel, header)
                        }
                        0x0A.toChar() -> {
                            // readTypedList uses Scope.CREATOR for each element and returns the
                            // list as an ArrayList.
                            requestedScopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR)
                        }
                        0x0B.toChar() -> {
                            obfuscatedIdentifier = ParcelReader.readString(parcel, header)
                        }
                        0x0C.toChar() -> {
                            // familyName comes from the last field id, 0x0C, while givenName comes
                            // from 0x05.
                            familyName = ParcelReader.readString(parcel, header)
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end)
                GoogleSignInAccountAccess.googleSignInAccount(
                    versionCode,
                    tokenId,
                    email,
                    displayName,
                    givenName,
                    photoUrl,
                    idToken,
                    expirationTimeSecs,
                    serverAuthCode,
                    requestedScopes,
                    obfuscatedIdentifier,
                    familyName
                )
            }
            14 -> {
                // 이름: CommonWalletObject
                var classId: String? = null
                var id: String? = null
                var state: String? = null
                var groupingId: String? = null
                var cardTemplateOverride: String? = null
                var linkedOfferIds: String? = null
                var text8: String? = null
                var text9: String? = null
                var number10 = 0
                // The list fields start as empty ArrayLists, not null. A parcel without fields
                // 0x0B, 0x0D, 0x10, 0x12, 0x13 or 0x14 therefore still passes non-null lists to
                // the constructor.
                var messages = ArrayList<WalletObjectMessage>()
                var interval: TimeInterval? = null
                var locations = ArrayList<LatLng>()
                var text14: String? = null
                var text15: String? = null
                var rows = ArrayList<LabelValueRow>()
                var flag17 = false
                var uris18 = ArrayList<UriData>()
                var textModules = ArrayList<TextModuleData>()
                var uris20 = ArrayList<UriData>()
                val end = ParcelReader.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        // This type defines no field 0x01, so an incoming 0x01 goes to
                        // skipUnknownField.
                        0x02.toChar() -> {
                            classId = ParcelReader.readString(parcel, header)
                        }
                        0x03.toChar() -> {
                            id = ParcelReader.readString(parcel, header)
                        }
                        0x04.toChar() -> {
                            state = ParcelReader.readString(parcel, header)
                        }
                        0x05.toChar() -> {
                            groupingId = ParcelReader.readString(parcel, header)
                        }
                        0x06.toChar() -> {
                            cardTemplateOverride = ParcelReader.readString(parcel, header)
                        }
                        0x07.toChar() -> {
                            linkedOfferIds = ParcelReader.readString(parcel, header)
                        }
                        0x08.toChar() -> {
                            text8 = ParcelReader.readString(parcel, header)
                        }
                        0x09.toChar() -> {
                            text9 = ParcelReader.readString(parcel, header)
                        }
                        0x0A.toChar() -> {
                            number10 = ParcelReader.readInt(parcel, header)
                        }
                        0x0B.toChar() -> {
                            // A list read here replaces the empty default entirely; it is not
                            // appended to it.
                            messages = ParcelReader.readTypedList(parcel, header, WalletObjectMessage.CREATOR)
                        }
                        0x0C.toChar() -> {
                            interval = ParcelReader.readParcelable(parcel, header, TimeInterval.CREATOR) as TimeInterval?
                        }
                        0x0D.toChar() -> {
                            locations = ParcelReader.readTypedList(parcel, header, LatLng.CREATOR)
                        }
                        0x0E.toChar() -> {
                            text14 = ParcelReader.readString(parcel, header)
                        }
                        0x0F.toChar() -> {
                            text15 = ParcelReader.readString(parcel, header)
                        }
                        0x10.toChar() -> {
                            rows = ParcelReader.readTypedList(parcel, header, LabelValueRow.CREATOR)
                        }
                        0x11.toChar() -> {
                            flag17 = ParcelReader.readBoolean(parcel, header)
                        }
                        0x12.toChar() -> {
                            // Fields 0x12 and 0x14 both hold UriData lists but stay separate:
                            // uris18 and uris20 are passed in different constructor positions.
                            uris18 = ParcelReader.readTypedList(parcel, header, UriData.CREATOR)
                        }
                        0x13.toChar() -> {
                            textModules = ParcelReader.readTypedList(parcel, header, TextModuleData.CREATOR)
                        }
                        0x14.toChar() -> {
                            uris20 = ParcelReader.readTypedList(parcel, header, UriData.CREATOR)
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end)
                // The constructor receives the values in field-id order, 0x02 through 0x14.
                CommonWalletObject(
                    classId,
                    id,
                    state,
                    groupingId,
                    cardTemplateOverride,
                    linkedOfferIds,
                    text8,
                    text9,
                    number10,
                    messages,
                    interval,
                    locations,
                    text14,
                    text15,
                    rows,
                    flag17,
                    uris18,
                    textModules,
                    uris20
                )
            }

            15 -> {
                // 이름: LabelValueRow
                var backgroundColor: String? = null
                var icon: String? = null
                // columns defaults to an empty list, so the constructor never receives a null list
                // from this branch.
                var columns = ArrayList<LabelValue>()
                val end = ParcelReader.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x02.toChar() -> {
                            backgroundColor = ParcelReader.readString(parcel, header)
                        }
                        0x03.toChar() -> {
                            icon = ParcelReader.readString(parcel, header)
                        }
                        0x04.toChar() -> {
                            columns = ParcelReader.readTypedList(parcel, header, LabelValue.CREATOR)
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end)
                // Field 0x01 and any id above 0x04 are skipped, so only these three values reach
                // the row.
                LabelValueRow(backgroundColor, icon, columns)
            }
            16 -> {
                // 이름: LoyaltyPoints
                var label: String? = null
                var points: LoyaltyPointsBalance? = null
                var validTimeInterval: TimeInterval? = null
                val end = ParcelReader.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x02.toChar() -> {
                            label = ParcelReader.readString(parcel, header)
                        }
                        0x03.toChar() -> {
                            points = ParcelReader.readParcelable(parcel, header, LoyaltyPointsBalance.CREATOR) as LoyaltyPointsBalance?
                        }
                        // This type reads no field 0x04: 0x05 holds the time interval, and an
                        // incoming 0x04 is skipped.
                        0x05.toChar() -> {
                            validTimeInterval = ParcelReader.readParcelable(parcel, header, TimeInterval.CREATOR) as TimeInterval?
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end)
                // The instance is built empty and then filled through a, b and c, in the order of
                // field ids 0x02, 0x03 and 0x05.
                val LoyaltyPoints = LoyaltyPoints()
                LoyaltyPoints.a = label
                LoyaltyPoints.b = points
                LoyaltyPoints.c = validTimeInterval
                LoyaltyPoints
            }
            17 -> {
                // 이름: TimeInterval
                var start: Long = 0
                // Here end holds the long value of field 0x03. That is why the bound of the loop
                // is kept under a different name, endPosition.
                var end: Long = 0
                // The position returned by readObjectHeader bounds the loop and is passed to
                // ensureAtEnd; the long value above plays no part in parsing.
                val endPosition = ParcelReader.readObjectHeader(parcel)
                while (parcel.dataPosition() < endPosition) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x02.toChar() -> {
                            start = ParcelReader.readLong(parcel, header)
                        }
                        0x03.toChar() -> {
                            end = ParcelReader.readLong(parcel, header)
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, endPosition)
                val TimeInterval = TimeInterval()
                // start and end default to 0, so an empty object gives a = 0 and b = 0.
                TimeInterval.a = start
                TimeInterval.b = end
                TimeInterval
            }
            18 -> {
                // 이름: WalletObjectMessage
                var header: String? = null
                var body: String? = null
                var displayInterval: TimeInterval? = null
                var uriData: UriData? = null
                var secondUriData: UriData? = null
                val end = ParcelReader.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        0x02.toChar() -> {
                            header = ParcelReader.readString(parcel, fieldHeader)
                        }
                        0x03.toChar() -> {
                            body = ParcelReader.readString(parcel, fieldHeader)
                        }
                        0x04.toChar() -> {
                            displayInterval = ParcelReader.readParcelable(parcel, fieldHeader, TimeInterval.CREATOR) as TimeInterval?
                        }
                        0x05.toChar() -> {
                            // Fields 0x05 and 0x06 both use UriData.CREATOR but fill separate
                            // fields, d and e.
                            uriData = ParcelReader.readParcelable(parcel, fieldHeader, UriData.CREATOR) as UriData?
                        }
                        0x06.toChar() -> {
                            secondUriData = ParcelReader.readParcelable(parcel, fieldHeader, UriData.CREATOR) as UriData?
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, fieldHeader)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end)
                // The object is built empty and filled through a to e, in the order of field ids
                // 0x02 to 0x06.
                val message = WalletObjectMessage()
                message.a = header
                message.b = body
                message.c = displayInterval
                message.d = uriData
                message.e = secondUriData
                message
            }
            19 -> {
                // 이름: GoogleSignInOptionsExtensionParcelable
                var versionCode = 0
                var type = 0
                var bundle: Bundle? = null
                val end = ParcelReader.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> {
                            versionCode = ParcelReader.readInt(parcel, header)
                        }
                        0x02.toChar() -> {
                            type = ParcelReader.readInt(parcel, header)
                        }
                        0x03.toChar() -> {
                            bundle = ParcelReader.readBundle(parcel, header)
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end)
                // The helper receives the values in field-id order, 0x01 to 0x03; if the bundle
                // field is missing, it passes null.
                GoogleSignInOptionsExtensionAccess.extension(versionCode, type, bundle)
            }
            20 -> {
                // 이름: zzeg
                var request: LocationRequest? = null
                var clients: ArrayList<ClientIdentity>? = null
                var feat = false
                var when17 = false
                // time starts at Long.MAX_VALUE rather than 0, so a parcel without field 0x0E
                // still passes Long.MAX_VALUE.
                var time: Long = Long.MAX_VALUE
                var hideAppIcon = false
                var alarmId = false
                val end = ParcelReader.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> {
                            request = ParcelReader.readParcelable(parcel, header, LocationRequest.CREATOR) as LocationRequest?
                        }
                        0x05.toChar() -> {
                            // clients stays null when field 0x05 is missing.
                            clients = ParcelReader.readTypedList(parcel, header, ClientIdentity.CREATOR)
                        }
                        0x08.toChar() -> {
                            feat = ParcelReader.readBoolean(parcel, header)
                        }
                        0x09.toChar() -> {
                            when17 = ParcelReader.readBoolean(parcel, header)
                        }
                        0x0B.toChar() -> {
                            hideAppIcon = ParcelReader.readBoolean(parcel, header)
                        }
                        0x0C.toChar() -> {
                            alarmId = ParcelReader.readBoolean(parcel, header)
                        }
                        0x0D.toChar() -> {
                            // The string is read only to move past it; its value is not used.
                            ParcelReader.readString(parcel, header)
                        }
                        0x0E.toChar() -> {
                            time = ParcelReader.readLong(parcel, header)
                        }
                        else -> {
                            // Field ids 0x02, 0x03, 0x04, 0x06, 0x07 and 0x0A have no branch here
                            // and come through this path.
                            ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end)
                // time comes from the highest field id, 0x0E, but is the last argument. The
                // booleans follow in id order: 0x08, 0x09, 0x0B, 0x0C.
                LocationParcelAccess.zzeg(request, clients, feat, when17, hideAppIcon, alarmId, time)
            }
            21 -> {
                // 이름: zzek
                var requestId: String? = null
                var transition = 0
                var expirationTime: Short = 0
                var latitude = 0.0
                var longitude = 0.0
                var accuracy = 0f
                var durationMillis: Long = 0
                var notification = 0
                // ordinal starts at -1, so a missing field 0x09 is passed as -1 rather than 0.
                var ordinal = -1
                val end = ParcelReader.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> {
                            requestId = ParcelReader.readString(parcel, header)
                        }
                        0x02.toChar() -> {
                            durationMillis = ParcelReader.readLong(parcel, header)
                        }
                        0x03.toChar() -> {
                            // This field is read with a raw readInt rather than a typed
                            // ParcelReader call, so ensureSize is first given the header and an
                            // expected payload size of 4 bytes.
                            ParcelReader.ensureSize(parcel, header, 4)
                            // toShort keeps only the low 16 bits of the int. For example, 70000
                            // becomes 4464 (70000 - 65536), and 40000 becomes -25536.
                            expirationTime = parcel.readInt().toShort()
                        }
                        0x04.toChar() -> {
                            latitude = ParcelReader.readDouble(parcel, header)
                        }
                        0x05.toChar() -> {
                            longitude = ParcelReader.readDouble(parcel, header)
                        }
                        0x06.toChar() -> {
                            accuracy = ParcelReader.readFloat(parcel, header)
                        }
                        0x07.toChar() -> {
                            transition = ParcelReader.readInt(parcel, header)
                        }
                        0x08.toChar() -> {
                            notification = ParcelReader.readInt(parcel, header)
                        }
                        0x09.toChar() -> {
                            ordinal = ParcelReader.readInt(parcel, header)
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end)
                // The argument order differs from the field-id order. transition comes from field
                // 0x07 and is passed second, while durationMillis comes from field 0x02 and is
                // passed seventh.
                zzek(
                    requestId,
                    transition,
                    expirationTime,
                    latitude,
                    longitude,
                    accuracy,
                    durationMillis,
                    notification,
                    ordinal
                )
            }
            22 -> {
                // 이름: zze
                var accountName: String? = null
                var accountKey: String? = null
                var endpointKey: String? = null
                var messageKey: ArrayList<Feature>? = null
                // attachmentKey has the same type as the object being built, so one zze can carry
                // another zze nested inside it.
                var attachmentKey: zze? = null
                var attachmentRequest = 0
                val end = ParcelReader.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> {
                            attachmentRequest = ParcelReader.readInt(parcel, header)
                        }
                        0x03.toChar() -> {
                            accountName = ParcelReader.readString(parcel, header)
                        }
                        0x04.toChar() -> {
                            accountKey = ParcelReader.readString(parcel, header)
                        }
                        0x06.toChar() -> {
                            endpointKey = ParcelReader.readString(parcel, header)
                        }
                        0x07.toChar() -> {
                            // The nested value is parsed by LocationParcelAccess.ZZE_CREATOR. How
                            // deep the nesting goes depends only on the incoming data.
                            attachmentKey = ParcelReader.readParcelable(parcel, header, LocationParcelAccess.ZZE_CREATOR) as zze?
                        }
                        0x08.toChar() -> {
                            messageKey = ParcelReader.readTypedList(parcel, header, Feature.CREATOR)
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end)
                // The helper takes attachmentRequest, from field 0x01, first, and the nested
                // attachmentKey last.
                LocationParcelAccess.zze(attachmentRequest, accountName, accountKey, endpointKey, messageKey, attachmentKey)
            }
            23 -> {
                // 이름: zzj
                var versionCode = 1
                var locationSettingsRequest: zzh? = null
                var callback: IBinder? = null
                var permissionToken: IBinder? = null
                val end = ParcelReader.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> {
                            versionCode = ParcelReader.readInt(parcel, header)
                        }
                        0x02.toChar() -> {
                            locationSettingsRequest = ParcelReader.readParcelable(parcel, header, zzh.CREATOR) as zzh?
                        }
                        0x03.toChar() -> {
                            // readBinder returns an IBinder for fields 0x03 and 0x04; each stays
                            // null if absent.
                            callback = ParcelReader.readBinder(parcel, header)
                        }
                        0x04.toChar() -> {
                            permissionToken = ParcelReader.readBinder(parcel, header)
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end)
                // The arguments follow field-id order, 0x01 to 0x04.
                LocationParcelAccess.zzj(versionCode, locationSettingsRequest, callback, permissionToken)
            }
            24 -> {
                // 이름: PerfSession
                PerfSession(parcel)
            }
            25 -> {
                // 이름: IntentSenderRequest
                val intent = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)
                val fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
                val flagsValues = parcel.readInt()
                val flagsMask = parcel.readInt()
                // The `!!` throws a NullPointerException if no IntentSender was stored.
                // fillInIntent may be null and is passed on as null.
                IntentSenderRequest(intent!!, fillInIntent, flagsValues, flagsMask)
            }
            26 -> {
                // 이름: ConnectionResult
                var statusCode = 0
                var resolution: PendingIntent? = null
                var message: String? = null
                // errorCode is a nullable Int, so a missing field 0x05 and a stored null both
                // reach the helper as null.
                var errorCode: Int? = null
                var callbackCode = 0
                val end = ParcelReader.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> {
                            // Field 0x01 fills callbackCode, which is the first argument below;
                            // statusCode comes from field 0x02.
                            callbackCode = ParcelReader.readInt(parcel, header)
                        }
                        0x02.toChar() -> {
                            statusCode = ParcelReader.readInt(parcel, header)
                        }
                        0x03.toChar() -> {
                            resolution = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                        }
                        0x04.toChar() -> {
                            message = ParcelReader.readString(parcel, header)
                        }
                        0x05.toChar() -> {
                            // readInteger produces an Int?, unlike readInt, so the field can carry
                            // an absent value.
                            errorCode = ParcelReader.readInteger(parcel, header)
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end)
                // The arguments follow field ids 0x01 to 0x05; missing ints are passed as 0.
                CommonParcelAccess.connectionResult(callbackCode, statusCode, resolution, message, errorCode)
            }
            27 -> {
                // 이름: zzp
                var name: String? = null
                var requiresSignIn = false
                var bgAccess = false
                var resid: IBinder? = null
                var stairs = false
                var animation = false
                var stay = false
                val end = ParcelReader.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> {
                            name = ParcelReader.readString(parcel, header)
                        }
                        0x02.toChar() -> {
                            requiresSignIn = ParcelReader.readBoolean(parcel, header)
                        }
                        0x03.toChar() -> {
                            bgAccess = ParcelReader.readBoolean(parcel, header)
                        }
                        0x04.toChar() -> {
                            resid = ParcelReader.readBinder(parcel, header)
                        }
                        0x05.toChar() -> {
                            stairs = ParcelReader.readBoolean(parcel, header)
                        }
                        0x06.toChar() -> {
                            animation = ParcelReader.readBoolean(parcel, header)
                        }
                        // This type reads no field 0x07, so an incoming 0x07 is skipped; stay
                        // comes from field 0x08.
                        0x08.toChar() -> {
                            stay = ParcelReader.readBoolean(parcel, header)
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end)
                // The argument order follows field ids 0x01 to 0x06 and then 0x08.
                CommonParcelAccess.zzo(name, requiresSignIn, bgAccess, resid, stairs, animation, stay)
            }
            28 -> {
                // 이름: zzt
                var name: String? = null
                var resid: IBinder? = null
                var item = false
                var action = false
                val end = ParcelReader.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> {
                            name = ParcelReader.readString(parcel, header)
                        }
                        0x02.toChar() -> {
                            resid = ParcelReader.readBinder(parcel, header)
                        }
                        0x03.toChar() -> {
                            item = ParcelReader.readBoolean(parcel, header)
                        }
                        0x04.toChar() -> {
                            action = ParcelReader.readBoolean(parcel, header)
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }

                ParcelReader.ensureAtEnd(parcel, end)
                // The arguments follow field ids 0x01 to 0x04; missing booleans are passed as
                // false.
                CommonParcelAccess.zzs(name, resid, item, action)
            }
            else -> {

                // 이름: BitmapTeleporter
                var version = 0
                // fd stays null when field 0x02 is missing.
                var fd: ParcelFileDescriptor? = null
                var bitmapByteSize13 = 0
                val end = ParcelReader.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        0x01.toChar() -> {
                            version = ParcelReader.readInt(parcel, header)
                        }
                        0x02.toChar() -> {
                            fd = ParcelReader.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR) as ParcelFileDescriptor?
                        }
                        0x03.toChar() -> {
                            // Field 0x03 fills bitmapByteSize13; it stays 0 if absent.
                            bitmapByteSize13 = ParcelReader.readInt(parcel, header)
                        }
                        else -> {
                            ParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // This branch runs for every index outside 0 to 28, in the same way as the else
                // branch of newArray.
                BitmapTeleporterAccess.bitmapTeleporter(version, fd, bitmapByteSize13)
            }
        }
    }

    
    /**
     * Creates an array of nulls whose runtime element type matches the type that createFromParcel
     * builds for the same index. A size of 0 gives an empty array, and a negative size makes
     * arrayOfNulls throw.
     */
    override fun newArray(size: Int): Array<Any> {
        return when(index) {
            // The cast to Array<Any> succeeds because JVM arrays of references are covariant. The
            // array keeps its real element type, so storing an object of another type in it throws
            // ArrayStoreException.
            0 -> {arrayOfNulls<ObservableParcelable<*>>(size) as Array<Any>}
            1 -> {arrayOfNulls<CountrySpecification>(size) as Array<Any>}
            2 -> {arrayOfNulls<GetSetupWizardIntentRequest>(size) as Array<Any>}
            3 -> {arrayOfNulls<MediaBrowserCompat.MediaItem>(size) as Array<Any>}
            4 -> {arrayOfNulls<MediaMetadataCompat>(size) as Array<Any>}
            5 -> {arrayOfNulls<ObservableBoolean>(size) as Array<Any>}
            6 -> {arrayOfNulls<ObservableChar>(size) as Array<Any>}
            7 -> {arrayOfNulls<ObservableFloat>(size) as Array<Any>}
            8 -> {arrayOfNulls<ObservableLong>(size) as Array<Any>}
            9 -> {arrayOfNulls<ApplicationParameters>(size) as Array<Any>}
            10 -> {arrayOfNulls<Counter>(size) as Array<Any>}
            11 -> {arrayOfNulls<WebImage>(size) as Array<Any>}
            12 -> {arrayOfNulls<ParcelableSparseIntArray>(size) as Array<Any>}
            13 -> {arrayOfNulls<GoogleSignInAccount>(size) as Array<Any>}
            14 -> {arrayOfNulls<CommonWalletObject>(size) as Array<Any>}
            15 -> {arrayOfNulls<LabelValueRow>(size) as Array<Any>}
            16 -> {arrayOfNulls<LoyaltyPoints>(size) as Array<Any>}
            17 -> {arrayOfNulls<TimeInterval>(size) as Array<Any>}
            18 -> {arrayOfNulls<WalletObjectMessage>(size) as Array<Any>}
            19 -> {arrayOfNulls<GoogleSignInOptionsExtensionParcelable>(size) as Array<Any>}
            // Indices 20 to 23 create arrays of the types built in those branches above.
            20 -> {arrayOfNulls<zzeg>(size) as Array<Any>}
            21 -> {arrayOfNulls<zzek>(size) as Array<Any>}
            22 -> {arrayOfNulls<zze>(size) as Array<Any>}
            23 -> {arrayOfNulls<zzj>(size) as Array<Any>}
            24 -> {arrayOfNulls<PerfSession>(size) as Array<Any>}
            25 -> {arrayOfNulls<IntentSenderRequest>(size) as Array<Any>}
            26 -> {arrayOfNulls<ConnectionResult>(size) as Array<Any>}
            // Indices 27 and 28 create zzo and zzs arrays, matching the helpers
            // CommonParcelAccess.zzo and zzs that createFromParcel calls for the same indices.
            27 -> {arrayOfNulls<zzo>(size) as Array<Any>}
            28 -> {arrayOfNulls<zzs>(size) as Array<Any>}
            else -> {arrayOfNulls<BitmapTeleporter>(size) as Array<Any>}
        }
    }
}
