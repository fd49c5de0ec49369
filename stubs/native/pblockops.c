/* Stand-in for the engine's pblock operations (JNI of ui.data.pblockops.pblockopsi): the move agents, tile
 * outlines, request builders, resizing rectangles and adjusters that the pblock editing calls create, kept in
 * C structures and answered from. Pblocks and floorplans are the Java stand-in's engine objects
 * (ui.data.common.HostEngine): their properties (GRID_RANGES, CELL_COUNT) are read through it, and a
 * multi-range is the multi-range of ui.data.device.archrcs. Tile coordinates are the engine's, so outlines
 * are relative to the pblock rectangle. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <stdarg.h>

/* Handles are numbers above BASE (apart from those of the block model stand-in), 0 is none. */
#define BASE 0x20000000L

enum { T_SEG = 1, T_OUTLINE, T_AGENT, T_MOVER, T_RESIZE_REQ, T_MOVE_REQ, T_BUILDER, T_SNAPSHOT, T_RESIZING, T_UCF };

typedef struct { jlong *items; int n, cap; } List;

typedef struct {
    int tag;
    jlong a, b;            /* the objects the constructor was given (floorplan, pblock, rectangle) */
    int side, state;       /* segment: edge side and sited state; resizing rectangle: fixed mode */
    int x1, y1, x2, y2;    /* segment ends; outline: its biggest rectangle */
    int flag1, flag2;      /* agent: loc checking, move started; builder: replace mode; request: not empty */
    int dx, dy;            /* agent, move request: the move */
    int locMode, locs, failures;
    jlong mask;            /* site grid types */
    jlong req1, req2;      /* builder: its resize and move requests */
    List list, list2;      /* outline: segments; agent: pblocks, (pblock, rectangle) pairs; builder: additions */
    char *text;            /* failure reason */
} Obj;

static Obj **ms_tab;
static int ms_n, ms_cap;

static void add(List *l, jlong h)
{
    if (l->n == l->cap) { l->cap = l->cap ? l->cap * 2 : 8; l->items = realloc(l->items, l->cap * sizeof(jlong)); }
    l->items[l->n++] = h;
}

static int contains(List *l, jlong h)
{
    int i;
    for (i = 0; i < l->n; i++) if (l->items[i] == h) return 1;
    return 0;
}

static void addOnce(List *l, jlong h) { if (!contains(l, h)) add(l, h); }

static Obj *get(jlong h)
{
    long i = (long)(h - BASE) - 1;
    return (i >= 0 && i < ms_n) ? ms_tab[i] : NULL;
}

static Obj *getT(jlong h, int tag) { Obj *o = get(h); return (o && o->tag == tag) ? o : NULL; }

static jlong make(int tag, Obj **out)
{
    Obj *o = calloc(1, sizeof(Obj));
    o->tag = tag;
    o->text = strdup("");
    if (ms_n == ms_cap) { ms_cap = ms_cap ? ms_cap * 2 : 64; ms_tab = realloc(ms_tab, ms_cap * sizeof(Obj *)); }
    ms_tab[ms_n++] = o;
    if (out) *out = o;
    return BASE + ms_n;
}

static void freeObj(jlong h)
{
    Obj *o = get(h);
    if (!o) return;
    ms_tab[h - BASE - 1] = NULL;
    free(o->list.items); free(o->list2.items); free(o->text);
    free(o);
}

static void clearSegments(Obj *o)
{
    int i;
    for (i = 0; i < o->list.n; i++) freeObj(o->list.items[i]);
    o->list.n = 0;
}

/* Frees an object with what it owns: an outline its segments, a builder its requests. */
static void release(jlong h)
{
    Obj *o = get(h);
    if (!o) return;
    if (o->tag == T_OUTLINE) clearSegments(o);
    if (o->tag == T_BUILDER) { freeObj(o->req1); freeObj(o->req2); }
    freeObj(h);
}

static void setText(Obj *o, const char *s) { free(o->text); o->text = strdup(s); }

/* The bounds of the outline's segments become its biggest rectangle. */
static void biggest(Obj *o)
{
    int i;
    for (i = 0; i < o->list.n; i++)
    {
        Obj *s = get(o->list.items[i]);
        if (!s) continue;
        if (i == 0) { o->x1 = s->x1; o->y1 = s->y1; o->x2 = s->x2; o->y2 = s->y2; }
        if (s->x1 < o->x1) o->x1 = s->x1;
        if (s->y1 < o->y1) o->y1 = s->y1;
        if (s->x2 > o->x2) o->x2 = s->x2;
        if (s->y2 > o->y2) o->y2 = s->y2;
    }
}

static jstring jstr(JNIEnv *env, const char *s) { return (*env)->NewStringUTF(env, s ? s : ""); }

/* A Java string as a new C string (never NULL). */
static char *cstr(JNIEnv *env, jstring s)
{
    const char *c;
    char *r;
    if (!s) return strdup("");
    c = (*env)->GetStringUTFChars(env, s, NULL);
    r = strdup(c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return r;
}

/* ---- java.util.BitSet ---- */

static jint nextBit(JNIEnv *env, jobject bs, jint from)
{
    jclass c;
    if (!bs) return -1;
    c = (*env)->GetObjectClass(env, bs);
    return (*env)->CallIntMethod(env, bs, (*env)->GetMethodID(env, c, "nextSetBit", "(I)I"), from);
}

static jlong bits(JNIEnv *env, jobject bs)
{
    jlong m = 0;
    jint i;
    for (i = nextBit(env, bs, 0); i >= 0 && i < 64; i = nextBit(env, bs, i + 1)) m |= ((jlong) 1) << i;
    return m;
}

static jobject bitset(JNIEnv *env, jlong m)
{
    jclass c = (*env)->FindClass(env, "java/util/BitSet");
    jobject bs = (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "()V"));
    jmethodID set = (*env)->GetMethodID(env, c, "set", "(I)V");
    int i;
    for (i = 0; i < 64; i++) if (m & (((jlong) 1) << i)) (*env)->CallVoidMethod(env, bs, set, i);
    return bs;
}

/* ---- the Java stand-in's engine objects and multi-ranges ---- */

/* A property of an engine object of ui.data.common.HostEngine, as a new C string. */
static char *prop(JNIEnv *env, jlong h, const char *key)
{
    jclass c = (*env)->FindClass(env, "ui/data/common/HostEngine");
    jmethodID m = c ? (*env)->GetStaticMethodID(env, c, "prop", "(JLjava/lang/String;)Ljava/lang/String;") : NULL;
    jstring v;
    char *r;
    if (!m) { (*env)->ExceptionClear(env); return strdup(""); }
    v = (jstring) (*env)->CallStaticObjectMethod(env, c, m, h, (*env)->NewStringUTF(env, key));
    r = cstr(env, v);
    if (v) (*env)->DeleteLocalRef(env, v);
    return r;
}

/* The number of cells the pblock holds (its CELL_COUNT). */
static int locCount(JNIEnv *env, jlong pblock)
{
    char *v = prop(env, pblock, "CELL_COUNT");
    int n = atoi(v);
    free(v);
    return n;
}

/* The ranges of the pblock (its GRID_RANGES) that start with the prefix, joined by spaces. */
static jstring ranges(JNIEnv *env, jlong pblock, const char *prefix)
{
    char *v = prop(env, pblock, "GRID_RANGES"), *out = calloc(strlen(v) + 1, 1), *tok, *save = NULL;
    jstring r;
    for (tok = strtok_r(v, " ", &save); tok; tok = strtok_r(NULL, " ", &save))
        if (strncmp(tok, prefix, strlen(prefix)) == 0) { if (*out) strcat(out, " "); strcat(out, tok); }
    r = jstr(env, out);
    free(v); free(out);
    return r;
}

/* True when the pblock has ranges and each starts with the prefix. */
static int allRanges(JNIEnv *env, jlong pblock, const char *prefix)
{
    char *v = prop(env, pblock, "GRID_RANGES"), *tok, *save = NULL;
    int all = 0;
    for (tok = strtok_r(v, " ", &save); tok; tok = strtok_r(NULL, " ", &save))
    {
        if (strncmp(tok, prefix, strlen(prefix)) != 0) { all = 0; break; }
        all = 1;
    }
    free(v);
    return all;
}

/* A macro move moves clock region or SLR ranges, not sites. */
static int isMacro(JNIEnv *env, jlong pblock)
{
    char *v = prop(env, pblock, "GRID_RANGES");
    int m = strstr(v, "CLOCKREGION") != NULL || strstr(v, "SLR") != NULL;
    free(v);
    return m;
}

static jclass archrcs(JNIEnv *env) { return (*env)->FindClass(env, "ui/data/device/archrcs"); }

static jlong callJ(JNIEnv *env, const char *name, const char *sig, jlong a)
{
    jclass c = archrcs(env);
    return (*env)->CallStaticLongMethod(env, c, (*env)->GetStaticMethodID(env, c, name, sig), a);
}

static void callV(JNIEnv *env, const char *name, const char *sig, ...)
{
    jclass c = archrcs(env);
    va_list ap;
    va_start(ap, sig);
    (*env)->CallStaticVoidMethodV(env, c, (*env)->GetStaticMethodID(env, c, name, sig), ap);
    va_end(ap);
}

static jboolean callZ(JNIEnv *env, const char *name, jlong mr)
{
    jclass c = archrcs(env);
    if (!mr) return JNI_FALSE;
    return (*env)->CallStaticBooleanMethod(env, c, (*env)->GetStaticMethodID(env, c, name, "(J)Z"), mr);
}

static jstring callS(JNIEnv *env, const char *name, jlong mr)
{
    jclass c = archrcs(env);
    return (jstring) (*env)->CallStaticObjectMethod(env, c, (*env)->GetStaticMethodID(env, c, name, "(J)Ljava/lang/String;"), mr);
}

/* The builder's resize (which 1) or move (2) request holds a change. */
static int nonEmpty(jlong builder, int which)
{
    Obj *o = getT(builder, T_BUILDER), *r;
    if (!o) return 0;
    r = get(which == 1 ? o->req1 : o->req2);
    return r && r->flag1;
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_MultiRangeCr_1asAddition(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult);
static int coord(JNIEnv *env, jlong rect, const char *key);
JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_ResizingPblockRect_1canResize_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult);

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_get_1Sited(JNIEnv *env, jclass cls)
{
    (void) env; (void) cls;
    return 0;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_get_1PartiallySited(JNIEnv *env, jclass cls)
{
    (void) env; (void) cls;
    return 1;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_get_1UnSited(JNIEnv *env, jclass cls)
{
    (void) env; (void) cls;
    return 2;
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_set_1RectalinearLineSegment_1m_1from(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_SEG); if (o) o->a = jresult;
}

JNIEXPORT jlong JNICALL Java_ui_data_pblockops_pblockopsi_get_1RectalinearLineSegment_1m_1from(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_SEG); return o ? o->a : 0;
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_set_1RectalinearLineSegment_1m_1to(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_SEG); if (o) o->b = jresult;
}

JNIEXPORT jlong JNICALL Java_ui_data_pblockops_pblockopsi_get_1RectalinearLineSegment_1m_1to(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_SEG); return o ? o->b : 0;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_get_1RectalinearLineSegment_1Left(JNIEnv *env, jclass cls)
{
    (void) env; (void) cls;
    return 0;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_get_1RectalinearLineSegment_1Right(JNIEnv *env, jclass cls)
{
    (void) env; (void) cls;
    return 1;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_get_1RectalinearLineSegment_1Top(JNIEnv *env, jclass cls)
{
    (void) env; (void) cls;
    return 2;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_get_1RectalinearLineSegment_1Bottom(JNIEnv *env, jclass cls)
{
    (void) env; (void) cls;
    return 3;
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_set_1RectalinearLineSegment_1m_1edgeSide(JNIEnv *env, jclass cls, jlong jarg1, jint jarg2)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_SEG); if (o) o->side = jarg2;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_get_1RectalinearLineSegment_1m_1edgeSide(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_SEG); return o ? o->side : 0;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_RectalinearLineSegment_1getSide(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_SEG); return o ? o->side : 0;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_RectalinearLineSegment_1getSitedState(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_SEG); return o ? o->state : 2;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_RectalinearLineSegment_1getFromX(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_SEG); return o ? o->x1 : 0;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_RectalinearLineSegment_1getFromY(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_SEG); return o ? o->y1 : 0;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_RectalinearLineSegment_1getToX(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_SEG); return o ? o->x2 : 0;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_RectalinearLineSegment_1getToY(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_SEG); return o ? o->y2 : 0;
}

JNIEXPORT jlong JNICALL Java_ui_data_pblockops_pblockopsi_new_1TileOutline(JNIEnv *env, jclass cls)
{
    (void) env; (void) cls;
    return make(T_OUTLINE, NULL);
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_delete_1TileOutline(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    release(jarg1);
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_TileOutline_1clear(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_OUTLINE); if (o) clearSegments(o);
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_TileOutline_1size(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_OUTLINE); return o ? o->list.n : 0;
}

JNIEXPORT jlong JNICALL Java_ui_data_pblockops_pblockopsi_TileOutline_1at(JNIEnv *env, jclass cls, jlong jarg1, jint jarg2)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_OUTLINE); return (o && jarg2 >= 0 && jarg2 < o->list.n) ? o->list.items[jarg2] : 0;
}

JNIEXPORT jlong JNICALL Java_ui_data_pblockops_pblockopsi_TileOutline_1findBiggestTileRectangle(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_OUTLINE); if (!o || !o->list.n) return 0; biggest(o); return jarg1;
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_TileOutline_1identifyBiggestTileRectangle(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_OUTLINE); if (o) biggest(o);
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_TileOutline_1getBiggestRectLowX(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_OUTLINE); return o ? o->x1 : 0;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_TileOutline_1getBiggestRectLowY(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_OUTLINE); return o ? o->y1 : 0;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_TileOutline_1getBiggestRectHighX(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_OUTLINE); return o ? o->x2 : 0;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_TileOutline_1getBiggestRectHighY(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_OUTLINE); return o ? o->y2 : 0;
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_TileOutline_1writeToFileAsXml(JNIEnv *env, jclass cls, jlong jarg1, jstring jpath)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_OUTLINE), *s;
    char *path = cstr(env, jpath);
    FILE *f = fopen(path, "w");
    int i;
    free(path);
    if (!f) return;
    fprintf(f, "<outline>\n");
    for (i = 0; o && i < o->list.n; i++)
        if ((s = get(o->list.items[i])))
            fprintf(f, "  <segment side=\"%d\" fromX=\"%d\" fromY=\"%d\" toX=\"%d\" toY=\"%d\" sited=\"%d\"/>\n", s->side, s->x1, s->y1, s->x2, s->y2, s->state);
    fprintf(f, "</outline>\n");
    fclose(f);
}

JNIEXPORT jlong JNICALL Java_ui_data_pblockops_pblockopsi_new_1MoveAgent(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o; jlong h = make(T_AGENT, &o); o->a = jarg1; return h;
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_delete_1MoveAgent(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    release(jarg1);
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_MoveAgent_1addPblock(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_AGENT); if (o) addOnce(&o->list, jresult);
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_MoveAgent_1addPblockRect(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult, jlong jresult1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_AGENT); if (o) { addOnce(&o->list, jresult); add(&o->list2, jresult); add(&o->list2, jresult1); }
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_MoveAgent_1getMovingPblockCount(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_AGENT); return o ? o->list.n : 0;
}

JNIEXPORT jlong JNICALL Java_ui_data_pblockops_pblockopsi_MoveAgent_1getMovingPblockAt(JNIEnv *env, jclass cls, jlong jarg1, jint jarg2)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_AGENT); return (o && jarg2 >= 0 && jarg2 < o->list.n) ? o->list.items[jarg2] : 0;
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_MoveAgent_1setLocChecking(JNIEnv *env, jclass cls, jlong jarg1, jboolean jarg2)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_AGENT); if (o) o->flag1 = jarg2;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_MoveAgent_1getLocCount(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_AGENT); return (o && o->flag1) ? locCount(env, jresult) : 0;
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_MoveAgent_1startMove(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_AGENT); if (o) { o->flag2 = 1; o->dx = o->dy = 0; setText(o, ""); }
}

JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_MoveAgent_1calculateMove(JNIEnv *env, jclass cls, jlong jarg1, jint jarg2, jint jarg3)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_AGENT);
    if (!o) return JNI_FALSE;
    if (!o->flag2) { setText(o, "The move was not started."); return JNI_FALSE; }
    if (!o->list.n) { setText(o, "No pblock to move."); return JNI_FALSE; }
    o->dx = jarg2; o->dy = jarg3;
    setText(o, "");
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_MoveAgent_1constructOutline(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult, jlong jresult1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_AGENT), *out = getT(jresult1, T_OUTLINE);
    int i, sides;
    if (!o || !out) return;
    clearSegments(out);
    /* one outline of four edges for each rectangle of the pblock, moved by the delta; the tile
       coordinates of the rectangles are the engine's, so the edges are relative to the rectangle */
    for (i = 0; i + 1 < o->list2.n; i += 2)
        if (o->list2.items[i] == jresult)
            for (sides = 0; sides < 4; sides++)
            {
                Obj *s;
                add(&out->list, make(T_SEG, &s));
                s->side = sides;
                s->x1 = o->dx; s->y1 = o->dy; s->x2 = o->dx; s->y2 = o->dy;
            }
}

JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_MoveAgent_1hasMacroMove(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_AGENT); return (o && isMacro(env, jresult)) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_MoveAgent_1isMacroMovePrecise(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_AGENT); return (o && o->dx == 0 && o->dy == 0) || !isMacro(env, jresult) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_MoveAgent_1allMacroRectsAreSlrs(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    (void) jarg1; return allRanges(env, jresult, "SLR") ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_ui_data_pblockops_pblockopsi_MoveAgent_1getFailureReason(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_AGENT); return jstr(env, o ? o->text : "");
}

JNIEXPORT jstring JNICALL Java_ui_data_pblockops_pblockopsi_MoveAgent_1getDestSlrRangesAsString(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    (void) jarg1; return ranges(env, jresult, "SLR");
}

JNIEXPORT jstring JNICALL Java_ui_data_pblockops_pblockopsi_MoveAgent_1getDestCrRangesAsString(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    (void) jarg1; return ranges(env, jresult, "CLOCKREGION");
}

JNIEXPORT jobject JNICALL Java_ui_data_pblockops_pblockopsi_MoveAgent_1getAdditionalSiteGridTypes(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    (void) jarg1; (void) jresult; return bitset(env, 0);
}

JNIEXPORT jobject JNICALL Java_ui_data_pblockops_pblockopsi_MoveAgent_1getSiteGridTypeSetForSiteLevelRects(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    (void) jarg1; (void) jresult; return bitset(env, 0);
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_MoveAgent_1buildChangeRequests(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult, jlong jresult1, jboolean jarg3, jboolean jarg4, jboolean jarg5, jobject jresult2)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_AGENT), *bld = getT(jresult1, T_BUILDER), *req;
    (void) jarg3; (void) jarg4; (void) jarg5;
    if (!o || !bld) return;
    bld->mask = bits(env, jresult2);
    if ((o->dx || o->dy) && (req = get(bld->req2)))
    {
        req->a = jresult; req->dx = o->dx; req->dy = o->dy; req->flag1 = 1;
        bld->locs = locCount(env, jresult);
    }
}

JNIEXPORT jlong JNICALL Java_ui_data_pblockops_pblockopsi_new_1SelectionMover(JNIEnv *env, jclass cls, jlong jarg1, jlong jarg2)
{
    (void) env; (void) cls;
    Obj *o; jlong h = make(T_MOVER, &o); o->a = jarg1; o->b = jarg2; return h;
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_delete_1SelectionMover(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    release(jarg1);
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_SelectionMover_1addPreSelectedRectangle(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_MOVER); if (o) addOnce(&o->list, jresult);
}

JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_SelectionMover_1needsSelection(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_MOVER); return (o && !contains(&o->list, jresult)) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jlong JNICALL Java_ui_data_pblockops_pblockopsi_new_1MultiRangeCr(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    return callJ(env, "new_MultiRange", "(J)J", jarg1);
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_MultiRangeCr_1set(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult, jobject jresult1, jboolean jarg3)
{
    (void) env; (void) cls;
    jint t;
    (void) jarg3;
    for (t = nextBit(env, jresult1, 0); t >= 0; t = nextBit(env, jresult1, t + 1))
        callV(env, "MultiRange_setRange", "(JIJ)V", jarg1, t, jresult);
}

JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_MultiRangeCr_1isClockRegion(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    return callZ(env, "MultiRange_isClockRegion", jarg1);
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_MultiRangeCr_1clearClockRegion(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    callV(env, "MultiRange_clearClockRegion", "(J)V", jarg1);
}

JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_MultiRangeCr_1isSlrRegion(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    return callZ(env, "MultiRange_isSlrRegion", jarg1);
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_MultiRangeCr_1clearSlrRegion(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    callV(env, "MultiRange_clearSlrRegion", "(J)V", jarg1);
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_MultiRangeCr_1asAddition(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    Obj *bld = getT(jresult, T_BUILDER), *req; if (bld && (req = get(bld->req1))) { addOnce(&bld->list, jarg1); req->flag1 = 1; }
}

JNIEXPORT jstring JNICALL Java_ui_data_pblockops_pblockopsi_MultiRangeCr_1slrRangeAsString(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    return callS(env, "MultiRange_slrRangeAsString", jarg1);
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_get_1HPBOLocMode_1Move(JNIEnv *env, jclass cls)
{
    (void) env; (void) cls;
    return 0;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_get_1HPBOLocMode_1MoveUnfixed(JNIEnv *env, jclass cls)
{
    (void) env; (void) cls;
    return 1;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_get_1HPBOLocMode_1KeepAll(JNIEnv *env, jclass cls)
{
    (void) env; (void) cls;
    return 2;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_get_1HPBOLocMode_1Trim(JNIEnv *env, jclass cls)
{
    (void) env; (void) cls;
    return 3;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_get_1HPBOLocMode_1TrimUnfixed(JNIEnv *env, jclass cls)
{
    (void) env; (void) cls;
    return 4;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_get_1HPBOLocMode_1KeepOnlyFixed(JNIEnv *env, jclass cls)
{
    (void) env; (void) cls;
    return 5;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_get_1HPBOLocMode_1KeepNone(JNIEnv *env, jclass cls)
{
    (void) env; (void) cls;
    return 6;
}

JNIEXPORT jlong JNICALL Java_ui_data_pblockops_pblockopsi_new_1PblockResizeRequest(JNIEnv *env, jclass cls)
{
    (void) env; (void) cls;
    return make(T_RESIZE_REQ, NULL);
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_delete_1PblockResizeRequest(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    release(jarg1);
}

JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_PblockResizeRequest_1isEmpty(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_RESIZE_REQ); return (o && o->flag1) ? JNI_FALSE : JNI_TRUE;
}

JNIEXPORT jlong JNICALL Java_ui_data_pblockops_pblockopsi_new_1PblockMoveRequest(JNIEnv *env, jclass cls)
{
    (void) env; (void) cls;
    return make(T_MOVE_REQ, NULL);
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_delete_1PblockMoveRequest(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    release(jarg1);
}

JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_PblockMoveRequest_1isEmpty(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_MOVE_REQ); return (o && o->flag1) ? JNI_FALSE : JNI_TRUE;
}

JNIEXPORT jlong JNICALL Java_ui_data_pblockops_pblockopsi_new_1PblockRequestBuilder(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o;
    jlong h = make(T_BUILDER, &o);
    o->a = jarg1;
    o->locMode = 2; /* KeepAll */
    o->req1 = make(T_RESIZE_REQ, NULL);
    o->req2 = make(T_MOVE_REQ, NULL);
    return h;
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_delete_1PblockRequestBuilder(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    release(jarg1);
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_PblockRequestBuilder_1addAddition(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    Java_ui_data_pblockops_pblockopsi_MultiRangeCr_1asAddition(env, cls, jresult, jarg1);
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_PblockRequestBuilder_1setReplaceMode(JNIEnv *env, jclass cls, jlong jarg1, jboolean jarg2)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_BUILDER); if (o) o->flag1 = jarg2;
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_PblockRequestBuilder_1setLocMode(JNIEnv *env, jclass cls, jlong jarg1, jint jarg2)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_BUILDER); if (o) o->locMode = jarg2;
}

JNIEXPORT jobject JNICALL Java_ui_data_pblockops_pblockopsi_PblockRequestBuilder_1getAdditionalSiteGridTypes(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_BUILDER); (void) jresult; return bitset(env, o ? o->mask : 0);
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_PblockRequestBuilder_1getTotalLocs(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_BUILDER); return o ? o->locs : 0;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_PblockRequestBuilder_1getFailureCount(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_BUILDER); return o ? o->failures : 0;
}

JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_PblockRequestBuilder_1hasRequests(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    return (nonEmpty(jarg1, 1) || nonEmpty(jarg1, 2)) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_PblockRequestBuilder_1hasResizeRequest(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    return nonEmpty(jarg1, 1) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_PblockRequestBuilder_1hasMoveRequest(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    return nonEmpty(jarg1, 2) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jlong JNICALL Java_ui_data_pblockops_pblockopsi_PblockRequestBuilder_1getResizeRequest(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_BUILDER); return o ? o->req1 : 0;
}

JNIEXPORT jlong JNICALL Java_ui_data_pblockops_pblockopsi_PblockRequestBuilder_1getMoveRequest(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_BUILDER); return o ? o->req2 : 0;
}

JNIEXPORT jlong JNICALL Java_ui_data_pblockops_pblockopsi_new_1LocSnapshot(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    Obj *o; jlong h = make(T_SNAPSHOT, &o); o->a = jarg1; o->b = jresult; return h;
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_delete_1LocSnapshot(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    release(jarg1);
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_LocSnapshot_1copyState(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult, jlong jresult1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_SNAPSHOT); if (o) { o->list.n = 0; add(&o->list, jresult); add(&o->list, jresult1); o->flag1 = 1; }
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_LocSnapshot_1restore(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult, jlong jresult1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_SNAPSHOT); (void) jresult; (void) jresult1; if (o) o->flag2++;
}

JNIEXPORT jlong JNICALL Java_ui_data_pblockops_pblockopsi_new_1ResizingPblockRect(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult, jint jarg2)
{
    (void) env; (void) cls;
    Obj *o; jlong h = make(T_RESIZING, &o); o->a = jarg1; o->b = jresult; o->side = jarg2; return h;
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_delete_1ResizingPblockRect(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    release(jarg1);
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_ResizingPblockRect_1buildChangeRequests(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult, jlong jresult1, jboolean jarg3, jboolean jarg4, jobject jresult2, jlong jresult3)
{
    (void) env; (void) cls;
    /* the old and new rectangles, the permit flags, the requested grid types and the builder */
    Obj *o = getT(jarg1, T_RESIZING), *bld = getT(jresult3, T_BUILDER), *req;
    (void) jresult; (void) jarg3; (void) jarg4;
    if (!o || !bld) return;
    bld->mask = bits(env, jresult2);
    if ((req = get(bld->req1)))
    {
        req->a = o->b; req->b = jresult1; req->flag1 = 1;
        req->x1 = coord(env, jresult1, "LOW_X"); req->y1 = coord(env, jresult1, "LOW_Y");
        req->x2 = coord(env, jresult1, "HIGH_X"); req->y2 = coord(env, jresult1, "HIGH_Y");
    }
    bld->locs = o->locs;
}

/* What a request asks, for the engine's resize_pblock: a move its delta "DX DY", a resize its new rectangle "X1 Y1 X2 Y2". */
JNIEXPORT jstring JNICALL Java_ui_data_common_HostEngine_pblockRequest(JNIEnv *env, jclass cls, jlong jarg1)
{
    Obj *o = get(jarg1);
    char buf[96] = "";
    (void) cls;
    if (o && o->flag1 && o->tag == T_MOVE_REQ) snprintf(buf, sizeof buf, "%d %d", o->dx, o->dy);
    if (o && o->flag1 && o->tag == T_RESIZE_REQ && o->b) snprintf(buf, sizeof buf, "%d %d %d %d", o->x1, o->y1, o->x2, o->y2);
    return jstr(env, buf);
}

/* A coordinate of a tile rectangle ("tile_rect" of the engine stand-in). */
static int coord(JNIEnv *env, jlong rect, const char *key)
{
    char *v = prop(env, rect, key);
    int n = atoi(v);
    free(v);
    return n;
}

/* The locs of the pblock lie in the rectangle they were collected in, which is kept. */
JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_ResizingPblockRect_1collectLocs(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_RESIZING);
    if (!o) return;
    o->locs = locCount(env, o->b);
    o->x1 = coord(env, jresult, "LOW_X"); o->y1 = coord(env, jresult, "LOW_Y");
    o->x2 = coord(env, jresult, "HIGH_X"); o->y2 = coord(env, jresult, "HIGH_Y");
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_ResizingPblockRect_1collectAllLocs(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_RESIZING); if (o) o->locs = locCount(env, o->b);
}

JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_ResizingPblockRect_1matchWithSlrGrid(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    (void) jarg1; (void) jresult; return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_ResizingPblockRect_1matchWithClockRegionGrid(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_RESIZING); (void) jresult; return (o && isMacro(env, o->b)) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_ResizingPblockRect_1adjustTileRectangleToSites(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    (void) jarg1; return jresult ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_ui_data_pblockops_pblockopsi_ResizingPblockRect_1getLocCount(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_RESIZING); return o ? o->locs : 0;
}

JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_ResizingPblockRect_1canResize_1_1SWIG_10(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_RESIZING);
    if (!o) return JNI_FALSE;
    if (!jresult) { setText(o, "No rectangle to resize to."); return JNI_FALSE; }
    /* the collected locs stay inside a rectangle that holds the one they were collected in */
    if (o->locs > 0 && (coord(env, jresult, "LOW_X") > o->x1 || coord(env, jresult, "LOW_Y") > o->y1
        || coord(env, jresult, "HIGH_X") < o->x2 || coord(env, jresult, "HIGH_Y") < o->y2))
    { setText(o, "Location constraints lie outside the new rectangle."); return JNI_FALSE; }
    setText(o, "");
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_ResizingPblockRect_1canResize_1_1SWIG_11(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_RESIZING); if (!o) return JNI_FALSE; setText(o, jresult ? "" : "No rectangle to resize to."); return jresult ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_ui_data_pblockops_pblockopsi_ResizingPblockRect_1getFailureReason(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_RESIZING); return jstr(env, o ? o->text : "");
}

JNIEXPORT jstring JNICALL Java_ui_data_pblockops_pblockopsi_ResizingPblockRect_1countDetails(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    Obj *o = getT(jarg1, T_RESIZING);
    char buf[64];
    (void) jresult;
    snprintf(buf, sizeof buf, "%d placed cells", o ? o->locs : 0);
    return jstr(env, buf);
}

JNIEXPORT jlong JNICALL Java_ui_data_pblockops_pblockopsi_new_1UcfAdjuster(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    Obj *o; jlong h = make(T_UCF, &o); o->a = jarg1; return h;
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_delete_1UcfAdjuster(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    release(jarg1);
}

JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_UcfAdjuster_1hasClockRegionsCoveringSlrRegion(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    (void) jarg1; return callZ(env, "MultiRange_isSlrRegion", jresult);
}

JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_UcfAdjuster_1hasSitesCoveringSlrRegion(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    (void) jarg1; return callZ(env, "MultiRange_isSlrRegion", jresult);
}

JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_UcfAdjuster_1hasSitesCoveringClockRegion(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    (void) jarg1; return callZ(env, "MultiRange_isClockRegion", jresult);
}

JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_UcfAdjuster_1hasAnyRectangleNotEquivToClockRegion(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    (void) jarg1; return callZ(env, "MultiRange_isClockRegion", jresult) ? JNI_FALSE : JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_UcfAdjuster_1hasClockRegion(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    (void) jarg1; return callZ(env, "MultiRange_isClockRegion", jresult);
}

JNIEXPORT jboolean JNICALL Java_ui_data_pblockops_pblockopsi_UcfAdjuster_1hasSlrRegion(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult)
{
    (void) env; (void) cls;
    (void) jarg1; return callZ(env, "MultiRange_isSlrRegion", jresult);
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_UcfAdjuster_1explodeSLRsIntoCRs(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult, jlong jresult1)
{
    (void) env; (void) cls;
    (void) jarg1; (void) jresult1; callV(env, "MultiRange_clearSlrRegion", "(J)V", jresult);
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_UcfAdjuster_1explodeCRsIntoSites(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult, jlong jresult1)
{
    (void) env; (void) cls;
    (void) jarg1; (void) jresult1; callV(env, "MultiRange_clearClockRegion", "(J)V", jresult);
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_UcfAdjuster_1combineSitesIntoCRs(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult, jlong jresult1)
{
    (void) env; (void) cls;
    (void) jarg1; (void) jresult; (void) jresult1;
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_UcfAdjuster_1combineSitesIntoSLRs(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult, jlong jresult1)
{
    (void) env; (void) cls;
    (void) jarg1; (void) jresult; (void) jresult1;
}

JNIEXPORT void JNICALL Java_ui_data_pblockops_pblockopsi_UcfAdjuster_1combineCRsIntoSLRs(JNIEnv *env, jclass cls, jlong jarg1, jlong jresult, jlong jresult1)
{
    (void) env; (void) cls;
    (void) jarg1; (void) jresult1; callV(env, "MultiRange_clearClockRegion", "(J)V", jresult);
}

JNIEXPORT jlong JNICALL Java_ui_data_pblockops_pblockopsi_MultiRangeCr_1SWIGUpcast(JNIEnv *env, jclass cls, jlong jarg1)
{
    (void) env; (void) cls;
    return jarg1;
}
