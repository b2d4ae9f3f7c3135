package keytypes

import aead.AeadPrimitive
import proto.DekTemplate

/** Encrypts with a fresh data key of the template, itself encrypted by the remote AEAD. */
class EnvelopeAead(val dekTemplate: DekTemplate, val remoteAead: AeadPrimitive) : AeadPrimitive
