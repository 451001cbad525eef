/*
 * Turns the outcome of an asynchronous HTTP call into feedback on the owning activity, showing the
 * red-envelope result strings. onFailure either notifies the activity that the call was canceled
 * or shows a failure dialog. onResponse parses the JSON body, reads a result code and a message,
 * and compares the code with two decoded constants to show a success, warning or failure dialog;
 * JSON and encoding errors go to their own handlers. Both callbacks and the decode helper read and
 * rewrite the two static counters, and the parity of each new value picks which branch runs.
 * Throwables escaping a callback are rethrown unchanged through sneakyThrow, even though neither
 * callback declares them.
 */
package tw.com.galvonex.easyhami.point.activity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import app.core.Callback;
import app.core.Call;
import app.core.Response;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.galvonex.easyhami.R;

/**
 * An instance holds only the enclosing callback; every dialog or notification goes through
 * this$1.this$0, the activity that owns it.
 */
class PointRedEnvelopeActivity$4$5 implements Callback {
   // Branch counters updated on every step of the control flow.
   private static int flowState = 0;
   /**
    * The counters start at 0 and 1, and every assignment stores a non-negative sum modulo 128, so
    * both stay within 0..127. They are static, so all instances and every decode call read and
    * write the same pair.
    */
   private static int flowSeed = 1;
   // Key and table used by decode() to build the encoded strings.
   private static long decodeKey = -599572901816083783L;
   /**
    * decode reads this table at offset plus or minus the character index, so each offset and
    * length passed to decode must stay inside the table.
    */
   private static char[] encodedChars = {};
   // Enclosing callback instance.
   final PointRedEnvelopeActivity$4 this$1;

   PointRedEnvelopeActivity$4$5(PointRedEnvelopeActivity$4 outer) {
      try {
         // Stores the enclosing callback that every later step dereferences; the catch only
         // rethrows, so construction has no other effect.
         this.this$1 = outer;
      } catch (IllegalArgumentException e) {
         throw e;
      }
   }

   /**
    * Runs when the call fails before a usable response arrives. A canceled call only triggers
    * access$3900 on the activity; any other failure shows the failure content through access$4400.
    * Both paths finish with the counter update after l2.
    */
   @Override
   public void onFailure(Call call, IOException error) {
      try {
         int i = 2 % 2;
         int i1 = flowSeed;
         // (a & b) + (a | b) always equals a + b, so i2 is flowSeed + 27. With the initial
         // flowSeed of 1 this gives 28, flowState becomes 28, and the even value selects case 0.
         int i2 = (i1 & 0x1b) + (i1 | 0x1b);
         flowState = i2 % 128;
         Exception pendingError;
         l1: {
            l2: {
               Exception caughtError;
               l3: {
                  l4: {
                     switch (i2 % 2 != 0 ? 1 : 0) {
                        case 0:
                           // In case 0 a canceled call maps to 23, falls out of both switches and
                           // reaches the cancel notification below. A live call maps to 12 and
                           // breaks to l4, the failure dialog.
                           switch (call.isCanceled() ? 23 : 12) {
                              case 12:
                                 break l4;
                              default:
                                 break;
                           }
                           break;
                        default:
                           {
                              boolean canceled = call.isCanceled();
                              int i3;
                              try {
                                 int i4 = 9 / 0;
                                 i3 = canceled ? 0 : 1;
                              } catch (Throwable ex) {
                                 throw ex;
                              }
                              // i3 is 1 for a live call, which breaks to l4 and the failure
                              // dialog, the same outcome as 12 in case 0.
                              switch (i3) {
                                 case 1:
                                    break l4;
                                 default:
                                    break;
                              }
                              break;
                           }
                     }
                     // Reached only for a canceled call. i3 is flowSeed + 57, and both parities
                     // call access$3900 on the activity before jumping to the counter update.
                     int i3 = flowSeed + 58 - 1;
                     flowState = i3 % 128;
                     switch (i3 % 2 != 0 ? 47 : 66) {
                        case 66:
                           // The even branch notifies the activity and breaks to l2, skipping the
                           // rethrow of caughtError.
                           PointRedEnvelopeActivity.access$3900(this.this$1.this$0);
                           break l2;
                        default:
                           {
                              PointRedEnvelopeActivity$4 outer;
                              try {
                                 outer = this.this$1;
                              } catch (Exception ex) {
                                 caughtError = ex;
                                 break;
                              }
                              PointRedEnvelopeActivity activity;
                              try {
                                 try {
                                    activity = outer.this$0;
                                 } catch (Exception ex) {
                                    caughtError = ex;
                                    break;
                                 }
                              } catch (IllegalStateException ex) {
                                 pendingError = ex;
                                 break l1;
                              }
                              try {
                                 PointRedEnvelopeActivity.access$3900(activity);
                              } catch (Exception ex) {
                                 caughtError = ex;
                                 break;
                              }
                              try {
                                 ((PointRedEnvelopeActivity$4$5) null).superHashCode();
                                 break l2;
                              } catch (Throwable ex) {
                                 throw ex;
                              }
                           }
                     }
                     break l3;
                  }
                  // Reached only when the call was not canceled. The activity is fetched once as
                  // the target of the dialog and once more as owner, which loads the failure text.
                  PointRedEnvelopeActivity$4 outer;
                  try {
                     outer = this.this$1;
                  } catch (NullPointerException ex) {
                     pendingError = ex;
                     break l1;
                  }
                  PointRedEnvelopeActivity activity;
                  try {
                     activity = outer.this$0;
                  } catch (ClassCastException ex) {
                     caughtError = ex;
                     break l3;
                  }
                  PointRedEnvelopeActivity owner;
                  try {
                     try {
                        owner = this.this$1.this$0;
                     } catch (ClassCastException ex) {
                        caughtError = ex;
                        break l3;
                     }
                  } catch (UnsupportedOperationException ex) {
                     pendingError = ex;
                     break l1;
                  }
                  int i3 = flowSeed;
                  // By the same sum identity, i4 is flowSeed + 77. An even value takes case 53,
                  // with one decoded detail string and mode 6; an odd value takes the other
                  // decoded string and mode 55.
                  int i4 = (i3 & 0x4d) + (i3 | 0x4d);
                  flowState = i4 % 128;
                  String content;
                  String detail;
                  int mode;
                  switch (i4 % 2 != 0 ? 25 : 53) {
                     case 53:
                        content = owner.getString(R.string.str_point_red_envelope_failure_content);
                        detail = decode(13, '\u2b64', 0).intern();
                        mode = 6;
                        break;
                     default:
                        content = owner.getString(R.string.str_point_red_envelope_failure_content);
                        detail = decode(45, '\u2b64', 1).intern();
                        mode = 55;
                        break;
                  }
                  // access$4400 receives the activity, the localized failure content, the decoded
                  // detail and the mode; breaking to l2 skips the rethrow of caughtError.
                  PointRedEnvelopeActivity.access$4400(activity, content, detail, mode);
                  break l2;
               }
               // Exceptions captured while reading the outer references or notifying the activity
               // are rethrown here and skip the final counter update.
               throw caughtError;
            }
            int i3;
            int i4;
            try {
               int i5 = flowState;
               // (a ^ b) + ((a & b) << 1) is another form of a + b, so i3 is flowState + 35. For
               // example, a flowState of 28 makes flowSeed 63.
               i3 = (i5 ^ 0x23) + ((i5 & 0x23) << 1);
               i4 = i3 % 128;
            } catch (Exception ex) {
               pendingError = ex;
               break l1;
            }
            try {
               try {
                  flowSeed = i4;
               } catch (Exception ex) {
                  pendingError = ex;
                  break l1;
               }
            } catch (NullPointerException ex) {
               pendingError = ex;
               break l1;
            }
            try {
               int i5 = i3 % 2;
               return;
            } catch (Exception ex) {
               pendingError = ex;
            }
         }
         // pendingError is set only by the catches around the outer-reference reads and the
         // counter step, so this throw runs only after one of them fired.
         throw pendingError;
      } catch (Throwable undeclared) {
         // sneakyThrow always throws itself, so this statement never completes normally. Writing
         // it as a throw lets the compiler accept rethrowing any Throwable from a method that
         // declares none.
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Handles a received response. The body is parsed as JSON, then the result code, two extra
    * fields and a message are read. The code is compared with two decoded constants: one match
    * shows the success text, the other shows the warning text, and any other code shows a failure
    * dialog built from the message. JSON errors, encoding errors and other throwables each close
    * the response in their own handler.
    */
   @Override
   public void onResponse(Call call, Response response) {
      try {
         int i = 2 % 2;
         RuntimeException runtimeError;
         l1: {
            l2: {
               Throwable failure;
               l3: {
                  l4: {
                     UnsupportedEncodingException encodingError;
                     l5: {
                        JSONObject json;
                        JSONException jsonError;
                        try {
                           try {
                              if (false) {
                                 throw (UnsupportedEncodingException) null;
                              }
                              // Reading the body as a string consumes it. A JSONException from
                              // parsing goes to the try-later dialog after l4, an
                              // UnsupportedEncodingException to the error report after l5, and
                              // anything else, including an IOException from the read, to l3,
                              // which closes the response and rethrows.
                              String body = response.body().string();
                              json = new JSONObject(body);
                           } catch (JSONException ex) {
                              jsonError = ex;
                              break l4;
                           } catch (UnsupportedEncodingException ex) {
                              encodingError = ex;
                              break l5;
                           }
                        } catch (Throwable ex) {
                           failure = ex;
                           break l3;
                        }
                        // i1 is flowSeed + 91, and its parity picks which decoded key is used to
                        // read the result code. getString throws JSONException when the key is
                        // missing, which leads to the try-later dialog.
                        int i1 = flowSeed + 92 - 1;
                        flowState = i1 % 128;
                        int i2 = i1 % 2;
                        String code;
                        try {
                           try {
                              if (false) {
                                 throw (UnsupportedEncodingException) null;
                              }
                              switch (i2 != 0 ? 1 : 0) {
                                 case 1:
                                    code = json.getString(decode(36, '\u4805', 47).intern());
                                    break;
                                 default:
                                    code = json.getString(decode(9, '\u4805', 13).intern());
                                    break;
                              }
                           } catch (JSONException ex) {
                              jsonError = ex;
                              break l4;
                           } catch (UnsupportedEncodingException ex) {
                              encodingError = ex;
                              break l5;
                           }
                        } catch (Throwable ex) {
                           failure = ex;
                           break l3;
                        }
                        // i3 is flowSeed + 53. An odd value reads one decoded key and passes 74 as
                        // the charset offset for the first URL decode; an even value reads another
                        // key and passes 30.
                        int i3 = flowSeed + 54 - 1;
                        flowState = i3 % 128;
                        int i4 = i3 % 2;
                        try {
                           try {
                              String encoded;
                              int i5;
                              if (i4 != 0) {
                                 encoded = json.getString(decode(108, '\u595b', 12).intern());
                                 i5 = 74;
                              } else {
                                 encoded = json.getString(decode(8, '\u595b', 22).intern());
                                 i5 = 30;
                              }
                              // These decodes matter here only for their exceptions. An unknown
                              // charset name leads to the encoding-error report, a missing key to
                              // the JSON-error dialog, and a malformed escape sequence, an
                              // IllegalArgumentException, to l3.
                              URLDecoder.decode(encoded, decode(5, '\uc85f', i5).intern());
                              URLDecoder.decode(json.getString(decode(15, '\0', 35).intern()),
                                    decode(5, '\uc85f', 30).intern());
                           } catch (JSONException ex) {
                              jsonError = ex;
                              break l4;
                           } catch (UnsupportedEncodingException ex) {
                              encodingError = ex;
                              break l5;
                           }
                        } catch (Throwable ex) {
                           failure = ex;
                           break l3;
                        }
                        int i5 = flowSeed + 45;
                        flowState = i5 % 128;
                        int i6 = i5 % 2;
                        String message;
                        try {
                           try {
                              if (false) {
                                 throw (UnsupportedEncodingException) null;
                              }
                              // The message is read here but URL-decoded only after the next
                              // counter step, which chooses the charset used.
                              message = json.getString(decode(13, '\ubb11', 50).intern());
                           } catch (JSONException ex) {
                              jsonError = ex;
                              break l4;
                           } catch (UnsupportedEncodingException ex) {
                              encodingError = ex;
                              break l5;
                           }
                        } catch (Throwable ex) {
                           failure = ex;
                           break l3;
                        }
                        Exception pendingError;
                        l7: {
                           int i7;
                           int i8;
                           try {
                              // i7 is flowState + 57, and flowSeed keeps it modulo 128. Its
                              // parity, stored in i9, picks both the charset used for the message
                              // and the length and offset of the first code constant.
                              i7 = flowState + 57;
                              i8 = i7 % 128;
                           } catch (NumberFormatException ex) {
                              pendingError = ex;
                              break l7;
                           }
                           try {
                              try {
                                 flowSeed = i8;
                              } catch (NumberFormatException ex) {
                                 pendingError = ex;
                                 break l7;
                              }
                           } catch (UnsupportedOperationException ex) {
                              runtimeError = ex;
                              break l1;
                           }
                           int i9;
                           try {
                              i9 = i7 % 2 == 0 ? 0 : 1;
                           } catch (NumberFormatException ex) {
                              pendingError = ex;
                              break l7;
                           }
                           l8: {
                              l9: {
                                 l10: {
                                    PointRedEnvelopeActivity activity;
                                    String title;
                                    StringBuilder builder;
                                    try {
                                       try {
                                          if (false) {
                                             throw (JSONException) null;
                                          }
                                          String decodedMessage;
                                          int i10;
                                          int i11;
                                          switch (i9) {
                                             case 0:
                                                decodedMessage = URLDecoder.decode(message,
                                                      decode(5, '\uc85f', 33).intern());
                                                i10 = 4;
                                                i11 = 122;
                                                break;
                                             default:
                                                decodedMessage = URLDecoder.decode(message,
                                                      decode(5, '\uc85f', 30).intern());
                                                i10 = 5;
                                                i11 = 63;
                                                break;
                                          }
                                          // If code equals the first decoded constant, control
                                          // breaks to l9 and shows the success content. If it
                                          // equals the second, control breaks to l10 and shows the
                                          // warning content. Any other code falls through to build
                                          // the failure dialog below.
                                          switch (decode(i10, '\0', i11).intern().equals(code) ? 1 : 0) {
                                             case 0:
                                                switch (decode(5, '\u0993', 68).intern().equals(code) ? 50
                                                      : 39) {
                                                   case 50:
                                                      break l10;
                                                   default:
                                                      activity = this.this$1.this$0;
                                                      // The failure title is the localized failure prefix
                                                      // followed directly by the server's decoded message.
                                                      // The detail line is completed later as a decoded
                                                      // label followed by the raw code.
                                                      title = new StringBuilder()
                                                            .append(this.this$1.this$0.getString(R.string.str_point_red_envelope_failure))
                                                            .append(decodedMessage).toString();
                                                      builder = new StringBuilder();
                                                      break;
                                                }
                                                break;
                                             default:
                                                break l9;
                                          }
                                       } catch (JSONException ex) {
                                          jsonError = ex;
                                          break l4;
                                       } catch (UnsupportedEncodingException ex) {
                                          encodingError = ex;
                                          break l5;
                                       }
                                    } catch (Throwable ex) {
                                       failure = ex;
                                       break l3;
                                    }
                                    int i10;
                                    int i11;
                                    try {
                                       int i12 = flowState;
                                       // By the sum identity, i10 is flowState + 105, and only its
                                       // value modulo 128 is kept, as flowSeed.
                                       i10 = (i12 & 0x69) + (i12 | 0x69);
                                       i11 = i10 % 128;
                                    } catch (ArrayStoreException ex) {
                                       pendingError = ex;
                                       break l7;
                                    }
                                    try {
                                       try {
                                          flowSeed = i11;
                                          int i12 = i10 % 2;
                                       } catch (ArrayStoreException ex) {
                                          pendingError = ex;
                                          break l7;
                                       }
                                    } catch (IndexOutOfBoundsException ex) {
                                       runtimeError = ex;
                                       break l1;
                                    }
                                    try {
                                       try {
                                          if (false) {
                                             throw (JSONException) null;
                                          }
                                          if (false) {
                                             throw (UnsupportedEncodingException) null;
                                          }
                                          // Shows the failure dialog with mode 6, then breaks to
                                          // l8, which closes the response.
                                          PointRedEnvelopeActivity.access$4400(activity, title,
                                                builder.append(decode(7, '\u529b', 73).intern())
                                                      .append(code).toString(), 6);
                                          break l8;
                                       } catch (JSONException ex) {
                                          jsonError = ex;
                                          break l4;
                                       } catch (UnsupportedEncodingException ex) {
                                          encodingError = ex;
                                          break l5;
                                       }
                                    } catch (Throwable ex) {
                                       failure = ex;
                                       break l3;
                                    }
                                 }
                                 // Second-constant branch. Here flowSeed is rewritten from
                                 // flowState, flowState + 115, before the activity and the outer
                                 // callback are fetched.
                                 int i10 = flowState + 116 - 1;
                                 flowSeed = i10 % 128;
                                 int i11 = i10 % 2;
                                 PointRedEnvelopeActivity activity;
                                 PointRedEnvelopeActivity$4 outer;
                                 try {
                                    try {
                                       if (false) {
                                          throw (JSONException) null;
                                       }
                                       if (false) {
                                          throw (UnsupportedEncodingException) null;
                                       }
                                       activity = this.this$1.this$0;
                                       outer = this.this$1;
                                    } catch (JSONException ex) {
                                       jsonError = ex;
                                       break l4;
                                    } catch (UnsupportedEncodingException ex) {
                                       encodingError = ex;
                                       break l5;
                                    }
                                 } catch (Throwable ex) {
                                    failure = ex;
                                    break l3;
                                 }
                                 int i12 = flowState + 45;
                                 flowSeed = i12 % 128;
                                 int i13 = i12 % 2;
                                 try {
                                    try {
                                       if (false) {
                                          throw (JSONException) null;
                                       }
                                       if (false) {
                                          throw (UnsupportedEncodingException) null;
                                       }
                                       // The title passed is the success resource id, while the
                                       // content is the warning text, loaded through the same
                                       // activity; the mode is 5.
                                       PointRedEnvelopeActivity.access$4300(activity,
                                             R.string.str_point_red_envelope_success,
                                             outer.this$0.getString(R.string.str_point_red_envelope_warning_content_07),
                                             5);
                                    } catch (JSONException ex) {
                                       jsonError = ex;
                                       break l4;
                                    } catch (UnsupportedEncodingException ex) {
                                       encodingError = ex;
                                       break l5;
                                    }
                                 } catch (Throwable ex) {
                                    failure = ex;
                                    break l3;
                                 }
                                 int i14;
                                 try {
                                    i14 = flowState;
                                 } catch (Exception ex) {
                                    pendingError = ex;
                                    break l7;
                                 }
                                 // i15 is flowState + 35, and flowSeed keeps it modulo 128 before
                                 // l8 closes the response.
                                 int i15 = i14 + 36 - 1;
                                 int i16 = i15 % 128;
                                 try {
                                    flowSeed = i16;
                                 } catch (IndexOutOfBoundsException ex) {
                                    runtimeError = ex;
                                    break l1;
                                 }
                                 if (i15 % 2 == 0) {}
                                 int i17 = 2 % 2;
                                 break l8;
                              }
                              // First-constant branch. Both parities pass the same activity as
                              // target and as the source of the success content, shown under the
                              // success title with mode 5.
                              int i10 = flowState;
                              int i11 = (i10 & 0x69) + (i10 | 0x69);
                              flowSeed = i11 % 128;
                              int i12 = i11 % 2;
                              try {
                                 try {
                                    if (false) {
                                       throw (JSONException) null;
                                    }
                                    if (false) {
                                       throw (UnsupportedEncodingException) null;
                                    }
                                    PointRedEnvelopeActivity activity;
                                    PointRedEnvelopeActivity owner;
                                    switch (i12 == 0 ? 1 : 0) {
                                       case 1:
                                          {
                                             activity = this.this$1.this$0;
                                             owner = this.this$1.this$0;
                                             int length = ((Object[]) null).length;
                                             break;
                                          }
                                       default:
                                          activity = this.this$1.this$0;
                                          owner = this.this$1.this$0;
                                          break;
                                    }
                                    PointRedEnvelopeActivity.access$4300(activity,
                                          R.string.str_point_red_envelope_success,
                                          owner.getString(R.string.str_point_red_envelope_success_content),
                                          5);
                                 } catch (JSONException ex) {
                                    jsonError = ex;
                                    break l4;
                                 } catch (UnsupportedEncodingException ex) {
                                    encodingError = ex;
                                    break l5;
                                 }
                              } catch (Throwable ex) {
                                 failure = ex;
                                 break l3;
                              }
                              // i14 is flowSeed + 71, and flowState keeps it modulo 128 before
                              // control leaves l8.
                              int i13 = flowSeed;
                              int i14 = (i13 & 0x47) + (i13 | 0x47);
                              flowState = i14 % 128;
                              if (i14 % 2 != 0) {
                                 int i15 = 3 / 2;
                              } else {
                                 int i15 = 2 % 2;
                              }
                           }
                           // All three result-code branches end here, so the response is closed
                           // once before the final counter update. An IllegalStateException from
                           // close is held in runtimeError.
                           try {
                              response.close();
                              break l2;
                           } catch (IllegalStateException ex) {
                              runtimeError = ex;
                              break l1;
                           }
                        }
                        throw pendingError;
                     }
                     // An encoding failure is reported to the activity through access$3800 with a
                     // decoded tag and the exception itself, and the response is then closed.
                     try {
                        PointRedEnvelopeActivity.access$3800(this.this$1.this$0, decode(6, '\ua2a9', 80).intern(), encodingError);
                     } catch (Throwable ex) {
                        failure = ex;
                        break l3;
                     }
                     response.close();
                     break l2;
                  }
                  // A body that is not valid JSON, or that lacks a required key, shows the
                  // try-later text under the plain red-envelope title with mode 6.
                  try {
                     PointRedEnvelopeActivity.access$4300(this.this$1.this$0, R.string.str_point_red_envelope,
                           this.this$1.this$0.getString(R.string.str_point_red_envelope_later), 6);
                  } catch (Throwable ex) {
                     failure = ex;
                     break l3;
                  }
                  response.close();
                  break l2;
               }
               // For any other throwable the response is closed before the original throwable is
               // rethrown, so a failed read or decode still releases it.
               response.close();
               throw failure;
            }
            int i1;
            int i2;
            try {
               int i3 = flowSeed;
               // i1 is flowSeed + 113, and flowState keeps it modulo 128; for example, a flowSeed
               // of 10 gives 123.
               i1 = (i3 ^ 0x71) + ((i3 & 0x71) << 1);
               i2 = i1 % 128;
            } catch (IllegalStateException ex) {
               runtimeError = ex;
               break l1;
            }
            try {
               try {
                  flowState = i2;
               } catch (IllegalStateException ex) {
                  runtimeError = ex;
                  break l1;
               }
            } catch (IndexOutOfBoundsException ex) {
               runtimeError = ex;
               break l1;
            }
            try {
               int i3 = i1 % 2;
               return;
            } catch (IllegalStateException ex) {
               runtimeError = ex;
            }
         }
         // runtimeError holds only exceptions caught around the counter updates and close, thrown
         // after leaving l1.
         throw runtimeError;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   // Builds a string of the given length from the encoded table, starting at offset.
   private static String decode(int length, char key, int offset) {
      // flowSeed is not written inside the loop, so next and the chosen branch stay the same for
      // every position in one call. The output therefore depends on the counters as well as the
      // arguments. The even branch combines the table entry at offset + index with index *
      // decodeKey and key by XOR, then advances one position.
      int i = 2 % 2;
      char[] chars = new char[length];
      int index = 0;
      while (true) {
         switch (index < length ? 1 : 0) {
            case 1:
               {
                  int branch;
                  try {
                     int next = flowSeed + 11;
                     flowState = next % 128;
                     branch = next % 2 != 0 ? 1 : 0;
                  } catch (Exception e) {
                     throw e;
                  }
                  switch (branch) {
                     case 0:
                        chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ key);
                        index++;
                        continue;
                     default:
                        // The odd branch reads backward from offset, adds index - decodeKey, masks
                        // the result with key, and jumps 75 positions. For any length up to 75
                        // only position 0 is written, and the rest stay '\0'.
                        chars[index] = (char) (int) (encodedChars[offset - index] + (index - decodeKey) & key);
                        index += 75;
                        continue;
                  }
               }
            default:
               {
                  // When length is at least 1, flowState was set to flowSeed + 11 and flowSeed now
                  // ends as flowSeed + 84 modulo 128; for example, 1 becomes 85. Its parity is
                  // kept, so back-to-back decode calls take the same branch.
                  String result = new String(chars);
                  int next = flowState + 73;
                  flowSeed = next % 128;
                  if (next % 2 == 0) {}
                  return result;
               }
         }
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so nothing is checked at run time and the original
      // throwable propagates unchanged. The method never returns normally, and its return type
      // exists only so callers can write throw sneakyThrow(...).
      throw (T) thrown;
   }

   private int superHashCode() {
      // Calls the superclass hashCode directly; since this class defines no hashCode of its own,
      // this gives the same value as calling hashCode on the instance.
      return super.hashCode();
   }
}
